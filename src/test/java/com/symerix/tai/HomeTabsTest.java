/*
 * Drives HomeActivity's four tabs against the backend through the BackendCase helpers. Each test
 * first brings a fresh mobile number to a verification status, builds and sets up HomeActivity,
 * picks a fragment with tab, and waits with until for the requests that fill it. The backend is
 * shared across tests, so each test uses its own number to keep server-side state apart. The
 * product list is measured and laid out by hand at a fixed size, so its rows exist as child views
 * that can be read and tapped. The H5 test uses the WebView shadow's history and back counters to
 * tell going back from reloading.
 */
package com.symerix.tai;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.symerix.tai.tai_ui.*;
import com.symerix.tai.tai_ui.tai_home.*;
import com.symerix.tai.tai_ui.tai_order.OrderListActivity;
import com.symerix.tai.tai_ui.tai_verify.*;
import com.symerix.tai.tai_view.BottomView;

import java.time.Clock;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import unnamed.*;

/** The four home tabs against the backend stand-in. */
public class HomeTabsTest extends BackendCase {
    /**
     * Product names in the order the backend lists them; rows must be a reordering of the first
     * four or five.
     */
    private static final List<String> PRODUCTS = List.of("Dana Kilat", "Dana Tunai", "Pinjam Aman", "Dana Plus", "Dana Mini");

    private static ActivityController<HomeActivity> start(String mobile, int status) {
        // The user is saved before setup, so the activity reads that status when it creates its
        // tabs.
        userAt(mobile, status);
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    private static HomeActivity home(String mobile, int status) {
        return start(mobile, status).get();
    }

    private static <T extends View> T find(BaseFragment tab, int id) {
        // Views are looked up under the fragment's rootView, not the activity.
        return tab.rootView.findViewById(id);
    }

    private static void lay(View v) {
        // Exact sizes make the RecyclerView create a child for each row; 4000 pixels of height
        // leaves room for all rows.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    /** The product list, laid out once loaded; answers the names of its rows. */
    private static List<String> rows(MainFragment main) {
        RecyclerView rv = find(main, R.id.recyclerView);
        // The list comes from a request, so wait until the adapter has rows before laying it out.
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        lay(rv);
        List<String> names = new ArrayList<>();
        // Reads names from laid-out children, so only rows that received a view are counted.
        for (int i = 0; i < rv.getChildCount(); i++) names.add(((TextView) rv.getChildAt(i).findViewById(R.id.item_home_name)).getText().toString());
        return names;
    }

    @Test
    public void homeTabShowsFiguresAndAShuffledSampleOfProducts() {
        boolean reordered = false;
        // Four fresh home screens; at least one must show an order other than the listed one. For
        // example, with four rows, the names must be the first four products in any order.
        for (int i = 0; i < 4; i++) {
            MainFragment main = tab(home("081260000012", 6002), MainFragment.class);
            // The rate is the signal that the figures have loaded; the exact texts are checked
            // next.
            until(() -> main.rateText.getText().toString().endsWith("%"));
            assertEquals("3.000.000", main.amountText.getText().toString());
            assertEquals("7-30 Hari", main.periodText.getText().toString());
            assertEquals("0.03%", main.rateText.getText().toString());
            List<String> names = rows(main), first = PRODUCTS.subList(0, names.size());
            assertTrue(names.toString(), (names.size() == 4 || names.size() == 5) && first.containsAll(names));
            reordered |= !names.equals(first);
        }
        assertTrue("the sample is shuffled", reordered);
    }

    @Test
    public void pullToRefreshReloadsTheFigures() throws Exception {
        MainFragment main = tab(home("081260000022", 6002), MainFragment.class);
        // Wait for the first load, so the pulls below are measured against a filled screen.
        until(() -> main.amountText.getText().toString().equals("3.000.000"));
        SmartRefreshLayout layout = find(main, R.id.smlView);
        for (int pull = 0; pull < 2; pull++) {
            // Blanked so the wait below passes only after the refresh has written the figure
            // again.
            main.amountText.setText("-");
            pull(layout);
            until(() -> {
                // Advancing the looper clock lets the refresh animation finish; both the text and
                // the end of the refresh are required.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return main.amountText.getText().toString().equals("3.000.000") && !layout.isRefreshing();
            });
        }

        // A refresh whose request fails must still end, and it leaves the figures as they were.
        pullOffline(layout);
        assertEquals("3.000.000", main.amountText.getText().toString());
    }

    @Test
    public void applyOnAVerifiedUserGoesOnToTheApplyFlow() {
        HomeActivity home = home("081260000032", 6010);
        MainFragment main = tab(home, MainFragment.class);
        H5Fragment h5 = tab(home, H5Fragment.class);
        // A verified user's apply switches to the H5 tab instead of starting an activity.
        click(find(main, R.id.homeApply));
        until(() -> !h5.isHidden());
        assertTrue(main.isHidden());
        assertNull(shadowOf(home).getNextStartedActivity());

        // The product tap is checked with the is_gps preference set to true; the tap must then
        // open ExamineActivity.
        ApiService.getPreferences().edit().putBoolean("is_gps", true).commit();
        rows(main);
        click(((RecyclerView) find(main, R.id.recyclerView)).getChildAt(0));
        assertEquals(ExamineActivity.class.getName(), next(home));
    }

    @Test
    public void applyOrAProductTapOnAnUnverifiedUserOpensTheStepItsStatusCallsFor() {
        String[] mobiles = {"081260000042", "081260000043", "081260000044"};
        // Paired by index: user 0 taps apply, users 1 and 2 tap the second product row, and each
        // should open the step at that index. User 2 is brought to 6005, the others to 6002.
        Class<?>[] steps = {FaceVerifyActivity.class, OcrVerifyActivity.class, BankCardVerifyActivity.class};
        for (int i = 0; i < 3; i++) {
            HomeActivity home = home(mobiles[i], i == 2 ? 6005 : 6002);
            MainFragment main = tab(home, MainFragment.class);
            // Only product taps need the rows loaded and laid out; apply is a fixed view.
            if (i > 0) rows(main);
            click(i == 0 ? find(main, R.id.homeApply) : ((RecyclerView) find(main, R.id.recyclerView)).getChildAt(1));
            assertEquals(mobiles[i], steps[i].getName(), next(home));
            // The step opens as a new activity, so the home tab stays visible.
            assertFalse(main.isHidden());
        }
    }

    @Test
    public void dataTabTicksTheBoxesOfTheSavedStatus() {
        // The controller is kept so the activity can be paused and resumed after each status
        // change.
        ActivityController<HomeActivity> controller = start("081260000052", 6002);
        DataFragment data = tab(controller.get(), DataFragment.class);
        // The second bottom-bar entry shows the data tab.
        click(((BottomView) controller.get().findViewById(R.id.home_bottom)).layouts.get(1));
        assertFalse(data.isHidden());
        int[] statuses = {6002, 6003, 6004, 6005, 6010};
        // At the nth status, the first n boxes are ticked: 6002 none, 6003 face, 6004 face and ID
        // card, 6005 adds contacts, and 6010 all four.
        for (int n = 0; n < 5; n++) {
            int ticks = n, status = statuses[n];
            verifyTo(status);
            // The resume must bring the new status into the session; the wait below checks for it
            // before the boxes are read.
            controller.pause().resume();
            until(() -> UserSession.getInstance().getVerifyStatus() == status);
            CheckBox[] boxes = {data.ver_face, data.ver_idcard, data.ver_contacts, data.check_ver_bank};
            for (int b = 0; b < 4; b++) assertEquals(status + " box " + b, b < ticks, boxes[b].isChecked());
            // The centre step view is INVISIBLE only once the user is fully verified at 6010.
            assertEquals(status == 6010 ? View.INVISIBLE : View.VISIBLE, find(data, R.id.parent_ver_center).getVisibility());
        }
    }

    @Test
    public void dataTabStepsOpenTheStepAndTheCustomerIconOpensCustomerService() {
        HomeActivity home = home("081260000062", 6003);
        DataFragment data = tab(home, DataFragment.class);
        // At 6003 each of these step views opens OcrVerifyActivity.
        for (int id : new int[]{R.id.ver_left, R.id.parent_ver_left, R.id.parent_ver_center, R.id.parent_ver_right}) {
            click(find(data, id));
            assertEquals(OcrVerifyActivity.class.getName(), next(home));
        }
        click(find(data, R.id.pic_customer));
        assertEquals(CustomerActivity.class.getName(), next(home));

        verifyTo(6010);
        click(find(data, R.id.ver_left));
        // Waits until the session has the 6010 status before checking that the tap started
        // nothing.
        until(() -> UserSession.getInstance().getVerifyStatus() == 6010);
        assertNull("a verified user has no step left", shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void profileTabShowsTheUserTheTotalToRepayAndTheOpenOrders() {
        login("081260000072");
        verifyTo(6010);
        String userId = ApiService.getInstance().getUserDetail().blockingFirst().getBody().userId;
        try {
            ok(ApiService.getInstance().applyLoan(userId));
            // The second application is made with the backend clock 31 seconds ahead; the finally
            // block resets the clock because the backend is shared with later tests.
            backend.clock = Clock.offset(Clock.systemDefaultZone(), Duration.ofSeconds(31));
            ok(ApiService.getInstance().applyLoan(userId));
            // Home is built only after both orders exist, so the profile tab loads them on its
            // first request.
            SayaFragment saya = tab(Robolectric.buildActivity(HomeActivity.class).setup().get(), SayaFragment.class);
            // the layout already reads "0 Pesanan": wait for the records' answer, not for the text's form
            until(() -> !saya.loan_order_records.getText().toString().equals("0 Pesanan") && saya.user_phone.getText().length() > 0);
            // The displayed name ends with the last four digits of the number.
            assertEquals("Pengguna 0072", saya.tv_user_name.getText().toString());
            assertEquals("081260000072", saya.user_phone.getText().toString());
            // the approved Dana Kilat loan: 1.500.000 + interest 5.250 + service 150.000; the one under review is not counted
            assertEquals("1.655.250", saya.mine_all_return_amount.getText().toString());
            assertEquals("1 Pesanan", saya.loan_order_records.getText().toString());
        } finally {
            backend.clock = Clock.systemDefaultZone();
        }
    }

    @Test
    public void profileLinksOpenCustomerServiceOrdersPrivacyAndSettings() {
        HomeActivity home = home("081260000082", 6002);
        SayaFragment saya = tab(home, SayaFragment.class);
        // Six links paired with what they open: two go to customer service, two to the order list,
        // then privacy and settings.
        int[] links = {R.id.customerService, R.id.customerSetting, R.id.ll_mine_amount_return, R.id.loan_order_records_layout, R.id.mineAgreement, R.id.mineSetting};
        Class<?>[] opens = {CustomerActivity.class, CustomerActivity.class, OrderListActivity.class, OrderListActivity.class, PrivacyActivity.class, SettingActivity.class};
        for (int i = 0; i < links.length; i++) {
            click(find(saya, links[i]));
            assertEquals(opens[i].getName(), next(home));
        }
    }

    @Test
    public void h5TabLoadsItsPageAndBackFollowsThePagesBackMode() {
        HomeActivity home = home("081260000092", 6002);
        H5Fragment h5 = tab(home, H5Fragment.class);
        BottomView bar = home.findViewById(R.id.home_bottom);
        // The third bottom-bar entry shows the H5 tab.
        click(bar.layouts.get(2));
        assertFalse(h5.isHidden());
        ShadowWebView web = shadowOf(h5.webView);
        // h5Url is derived from the backend's base URL, so the page is served by the same backend.
        assertEquals(backend.baseUrl() + "h5/index", AppConfig.h5Url);
        assertEquals(AppConfig.h5Url, web.getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, h5.webView.getSettings().getMixedContentMode());
        JsBridge bridge = (JsBridge) web.getJavascriptInterface("jsbrid");
        View back = find(h5, R.id.return_back);
        String apply = backend.baseUrl() + "h5/apply?applyId=1";
        // Two history entries, so that in mode 1 a back press has a page to go back to.
        web.pushEntryToHistory(AppConfig.h5Url);
        web.pushEntryToHistory(apply);

        bridge.setBackMode("0");
        // Idle so anything setBackMode queued runs before the next navigation.
        shadowOf(Looper.getMainLooper()).idle();
        // Loading the apply page through the WebViewClient; back must then return to h5Url.
        web.getWebViewClient().shouldOverrideUrlLoading(h5.webView, apply);
        assertEquals(apply, web.getLastLoadedUrl());
        click(back);
        assertEquals("mode other than 1: back reloads the page", AppConfig.h5Url, web.getLastLoadedUrl());
        web.getWebViewClient().shouldOverrideUrlLoading(h5.webView, apply);
        backKey(home);
        assertEquals("the back key does the same", AppConfig.h5Url, web.getLastLoadedUrl());
        // In mode "0", neither the button nor the back key calls goBack.
        assertEquals(0, web.getGoBackInvocations());

        bridge.setBackMode("1");
        shadowOf(Looper.getMainLooper()).idle();
        backKey(home);
        assertEquals("mode 1: back goes back", 1, web.getGoBackInvocations());
        assertFalse(shadowOf(home).isTaskMovedToBack());
        backKey(home);
        assertTrue("no history left: BackListener sends the app to the background", shadowOf(home).isTaskMovedToBack());
        // Moving the task to the background leaves the activity running.
        assertFalse(home.isFinishing());

        // On the first tab, back is no longer handled by the page.
        click(bar.layouts.get(0));
        backKey(home);
        assertTrue("on another tab the back key closes home", home.isFinishing());
    }

    private static void backKey(Activity activity) {
        // Both the down and the up event are sent, followed by an idle, so the back handling runs
        // before the checks.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
