/*
 * Tests the screens reached from the home tabs and the push message handler, each started through
 * Robolectric against the test backend. The customer screen is checked both with config loaded and
 * with the backend offline. Settings checks that cancelling the exit keeps the login and that
 * confirming it logs out everywhere. The privacy and web screens are checked for the URL they
 * load, their title, and how they treat links. `MessagingService` is fed messages built from
 * bundles, and the notifications it posts are inspected.
 */
package com.symerix.tai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebSettings;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.symerix.tai.tai_service.MessagingService;
import com.symerix.tai.tai_ui.*;
import com.symerix.tai.tai_ui.tai_web.WebViewActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;
import unnamed.ApiService;
import unnamed.LoginManager;

/** Screens opened from the home tabs, and push messages. */
public class ScreensAndPushTest extends BackendCase {

    private static String text(Activity a, int id) {
        // Reads a TextView's text by id, for layout fields that the activity exposes no field for.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void customerServiceShowsTheCustomerConfigAndCloses() {
        CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class).setup().get();
        // The phone field starts as the layout's "-" and changes only once the customer config has
        // been bound.
        until(() -> !text(customer, R.id.txt_phone).equals("-"));
        assertEquals("layanan@tai.example", text(customer, R.id.txt_customer));
        assertEquals("0800-1000-200", text(customer, R.id.txt_phone));
        assertEquals("Senin - Jumat 09:00 - 18:00", text(customer, R.id.txt_date));
        click(customer.findViewById(R.id.ll_close));
        assertTrue(customer.isFinishing());
    }

    @Test
    public void customerServiceKeepsTheLayoutTextsWhenTheBackendCannotBeReached() throws Exception {
        offline();
        try {
            // requests run at once on this thread, so the failure has been answered once the main looper idles
            RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
            CustomerActivity customer = Robolectric.buildActivity(CustomerActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            // After the failure has been handled, all three fields still hold the layout's "-".
            for (int id : new int[]{R.id.txt_customer, R.id.txt_phone, R.id.txt_date}) assertEquals("-", text(customer, id));
        } finally {
            // Resetting in finally ensures that later tests get the normal io scheduler even when
            // an assertion fails.
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    @Test
    public void settingsShowTheVersionAndExitLogsOutAfterConfirming() {
        login("081260000112");
        // Kept so the test can check that cancelling leaves it unchanged, and can put it back
        // after logging out.
        String token = LoginManager.getInstance().getToken();
        // Home is built as well, so the test can check that a confirmed exit finishes it too.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("1.0", text(settings, R.id.tv_title_right));

        click(settings.findViewById(R.id.tv_exit));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        click(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        assertFalse(dialog.isShowing());
        assertEquals("cancelling keeps the login", token, LoginManager.getInstance().getToken());
        // A live request still succeeds, so the backend also kept the session.
        assertEquals(200, ApiService.getInstance().getUserDetail().blockingFirst().getStatus());
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing() || home.isFinishing());

        click(settings.findViewById(R.id.tv_exit));
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(LoginActivity.class.getName(), next(settings));
        assertEquals("the login is cleared", "", LoginManager.getInstance().getToken());
        assertTrue(settings.isFinishing() && home.isFinishing());
        // Putting the old token back locally shows that the logout reached the backend: the same
        // token now gets 301 where it got 200 before.
        LoginManager.getInstance().saveToken(token);
        assertEquals("the stand-in forgot the login", 301, ApiService.getInstance().getUserDetail().blockingFirst().getStatus());
    }

    @Test
    public void examineShowsUnderReviewAndCloses() {
        ExamineActivity examine = Robolectric.buildActivity(ExamineActivity.class).setup().get();
        assertEquals("Sedang Ditinjau", text(examine, R.id.tv_title));
        click(examine.findViewById(R.id.ll_close));
        assertTrue(examine.isFinishing());
    }

    /** The screen that start(from) opens. */
    private static <T extends Activity> T opened(Class<T> type, java.util.function.Consumer<Activity> start) {
        // A plain host activity whose shadow records what start(from) launches; the recorded
        // intent is then used to build the target screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    @Test
    public void privacyOpensThePrivacyPageInTheWebScreen() {
        PrivacyActivity privacy = opened(PrivacyActivity.class, PrivacyActivity::startPrivacy);
        assertEquals(backend.baseUrl() + "privacy", shadowOf(privacy.webView).getLastLoadedUrl());
        assertEquals("Kebijakan Privasi", text(privacy, R.id.title_view));
    }

    @Test
    public void webScreenLoadsTheAddressWithTheGivenTitleOrThePagesOwn() {
        String page = backend.baseUrl() + "h5/index";
        // Runs once with a title and once with null. With null, the page's own received title
        // becomes the screen title.
        for (String title : new String[]{"Produk", null}) {
            WebViewActivity screen = opened(WebViewActivity.class, from -> WebViewActivity.start(from, page, title));
            assertEquals(page, shadowOf(screen.webView).getLastLoadedUrl());
            assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, screen.webView.getSettings().getMixedContentMode());
            // Simulates the page reporting its title. The looper is idled so any posted update is
            // applied before the check.
            shadowOf(screen.webView).getWebChromeClient().onReceivedTitle(screen.webView, "Tai");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(title == null ? "Tai" : title, text(screen, R.id.title_view));
        }
    }

    @Test
    public void webScreenLoadsOnlyHttpAndHttpsLinksInsideIt() {
        String page = backend.baseUrl() + "privacy";
        WebViewActivity screen = opened(WebViewActivity.class, from -> WebViewActivity.start(from, page, "Kebijakan Privasi"));
        ShadowWebView web = shadowOf(screen.webView);
        for (String other : new String[]{"tel:0800100200", "intent://open#Intent;end"}) {
            // Non-web schemes are reported as handled and never loaded, so the last loaded URL
            // stays the original page.
            assertTrue(other, web.getWebViewClient().shouldOverrideUrlLoading(screen.webView, other));
            assertEquals(other, page, web.getLastLoadedUrl());
        }
        for (String link : new String[]{backend.baseUrl() + "h5/index", "https://example.com/a"}) {
            // http and https links are also reported as handled, but they are loaded into the same
            // WebView, so they become the last loaded URL.
            assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(screen.webView, link));
            assertEquals(link, web.getLastLoadedUrl());
        }
    }

    @Test
    public void pushWithDataPostsAnOrderNotificationThatOpensHome() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        MessagingService service = Robolectric.buildService(MessagingService.class).create().get();
        Bundle message = new Bundle();
        // A message with only notification fields and no data must post nothing.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Pinjaman disetujui");
        message.putString("gcm.n.body", "Dana Kilat sudah dicairkan");
        service.onMessageReceived(new RemoteMessage(message));
        assertEquals("no data: nothing posted", 0, shadowOf(manager).size());

        // Adding order data makes the same message post a notification.
        message.putString("applyId", "100001");
        message.putString("type", "order");
        service.onMessageReceived(new RemoteMessage(message));
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("order", n.getChannelId());
        // The channel must exist as well, or the posted notification would not appear.
        assertNotNull("from Android 8 a notification on a channel never created is not shown", manager.getNotificationChannel("order"));
        assertEquals("Pinjaman disetujui", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Dana Kilat sudah dicairkan", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The PendingIntent's saved intent shows where a tap leads and which data it carries.
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("100001", tap.getStringExtra("applyId"));
        assertEquals("order", tap.getStringExtra("type"));

        // a data-only message carries its title and body in the data
        Bundle dataOnly = new Bundle();
        dataOnly.putString("title", "Tagihan jatuh tempo");
        dataOnly.putString("body", "Bayar sebelum 17:00");
        service.onMessageReceived(new RemoteMessage(dataOnly));
        // The data-only message's notification is read the same way, and its title and body come
        // from the data keys.
        n = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Tagihan jatuh tempo", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Bayar sebelum 17:00", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
