/*
 * Drives the launch, login, home and settings screens under Robolectric against a live backend,
 * checking which activity each screen starts next and what login state stays behind. Tests that
 * need a signed-in user call login before building a screen. Answers that arrive off the main
 * thread are awaited with until, while the splash tests step the main looper's clock by hand so
 * that its delay can be pinned to the millisecond. The two helpers at the end check that the
 * bottom bar colours only the selected item and that only the matching home tab fragment is
 * visible.
 */
package com.symerix.tai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.symerix.tai.tai_ui.HomeActivity;
import com.symerix.tai.tai_ui.LoginActivity;
import com.symerix.tai.tai_ui.SettingActivity;
import com.symerix.tai.tai_ui.tai_home.DataFragment;
import com.symerix.tai.tai_ui.tai_home.H5Fragment;
import com.symerix.tai.tai_ui.tai_home.MainFragment;
import com.symerix.tai.tai_ui.tai_home.SayaFragment;
import com.symerix.tai.tai_ui.tai_splash.SplashActivity;
import com.symerix.tai.tai_view.BottomView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import unnamed.ApiService;
import unnamed.LoginManager;
import unnamed.UserSession;

/** Issue 5, item 4: start from the splash, log in, home and its tabs, the end of a session (301, 304). */
public class StartLoginHomeTest extends BackendCase {
    /**
     * ARGB colours expected for an unselected and a selected bottom bar item; assertBar compares
     * both the label's text colour and the icon's ColorDrawable colour against them, so a palette
     * change in the app must be mirrored here.
     */
    private static final int NORMAL = 0xFF9E9E9E, SELECTED = 0xFF139C9F;

    @Test
    public void splashOpensLoginAfterOneAndAHalfSecondsWhenNobodyIsLoggedIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling for 1499 ms runs every task due before the 1500 ms mark but not one posted for
        // exactly 1500 ms, so nothing may have started yet and the splash must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertFalse(splash.isFinishing());
        // One more millisecond reaches 1500 ms, so the delayed task now runs, opens login and
        // finishes the splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(LoginActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashOpensHomeWhenALoginIsStored() {
        // A stored login is what sends the splash to home instead of login.
        login("081355050002");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void loginKeepsTheLoginForLaterRequestsAndOpensHome() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The surrounding spaces check that the number is trimmed, since the detail fetched
        // afterwards must report it without them.
        screen.<EditText>findViewById(R.id.et_mobile).setText(" 081355050004 ");
        screen.findViewById(R.id.btn_login).performClick();
        // The login answer arrives asynchronously, so the test waits for the next started activity
        // instead of idling once.
        until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        assertTrue(LoginManager.getInstance().isLoggedIn());
        // A fresh request through ApiService shows that the token kept by the login is sent along:
        // a 200 with the same number means the backend still knows it.
        var detail = ApiService.getInstance().getUserDetail().blockingFirst();
        assertEquals(200, detail.getStatus());
        assertEquals("081355050004", detail.getBody().mobile);
    }

    @Test
    public void anEmptyNumberIsRefusedWithAMessageAndNoRequest() {
        LoginActivity screen = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Blanks only, so the number trims to empty and the screen must stop before any loading
        // dialog appears.
        screen.<EditText>findViewById(R.id.et_mobile).setText("   ");
        screen.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Silakan masukkan nomor ponsel", ShadowToast.getTextOfLatestToast());
        assertNull("no loading, so no request", ShadowDialog.getLatestDialog());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(LoginManager.getInstance().isLoggedIn());
    }

    @Test
    public void homeShowsTheBottomBarAndSwitchesTabsOnATap() {
        login("081355050006");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BottomView bar = home.findViewById(R.id.home_bottom);
        // Labels in order: index 0 Beranda, 1 Data, 2 Pinjaman, 3 Saya; index 0 is selected on
        // start and MainFragment is the visible tab.
        assertEquals(List.of("Beranda", "Data", "Pinjaman", "Saya"), bar.textViews.stream().map(t -> t.getText().toString()).toList());
        assertBar(bar, 0);
        assertShown(home, MainFragment.class);
        // Tapping the layout of item 3 selects Saya; the later tap on item 1 checks a switch
        // between two tabs that are not the first.
        bar.layouts.get(3).performClick();
        assertBar(bar, 3);
        assertShown(home, SayaFragment.class);
        bar.layouts.get(1).performClick();
        assertBar(bar, 1);
        assertShown(home, DataFragment.class);
    }

    @Test
    public void aSessionEndedElsewhereClearsTheLoginAndOpensLogin() {
        login("081355050014");
        ApiService.getInstance().login("081355050014").blockingFirst(); // another device: the stored token is now unknown
        // Opening home makes a request with the old token; its 301 answer must clear the login and
        // the session and restart at login, so the controller is not kept.
        Robolectric.buildActivity(HomeActivity.class).setup();
        Intent[] next = new Intent[1];
        // The application's record of started activities is polled; the one-element array lets the
        // lambda hand the found intent out.
        until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK makes Android drop the existing task, so home cannot be reached
        // by going back from login.
        assertTrue((next[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertFalse(LoginManager.getInstance().isLoggedIn());
        assertNull(UserSession.getInstance().getUser());
    }

    @Test
    public void logoutFromAnOutdatedVersionTellsTheUserToUpdate() {
        login("081355050016");
        // A minimum of 2.0 is expected to be above the app's own version, so the backend answers
        // the logout with its update status.
        backend.minVersion = "2.0";
        try {
            SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
            settings.findViewById(R.id.tv_exit).performClick();
            ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // The toast is awaited because the logout answer arrives later; the login must still
            // be held and no screen started afterwards.
            until(() -> ShadowToast.showedToast("Versi aplikasi ini sudah tidak didukung. Silakan perbarui aplikasi."));
            assertTrue(LoginManager.getInstance().isLoggedIn());
            assertNull(shadowOf(settings).getNextStartedActivity());
        } finally {
            // Restored in finally so that the raised minimum cannot outlast this test, even when
            // an assertion fails.
            backend.minVersion = "0";
        }
    }

    /**
     * Walks all four tab fragment types: only the expected one may be visible, the others hidden;
     * the simple name labels a failing assertion.
     */
    private static void assertShown(HomeActivity home, Class<? extends Fragment> shown) {
        for (Class<? extends Fragment> type : List.of(MainFragment.class, DataFragment.class, H5Fragment.class, SayaFragment.class)) {
            assertEquals(type.getSimpleName(), type == shown, !tab(home, type).isHidden());
        }
    }

    /** Item selected has the selected colour and image; the others the normal ones. */
    private static void assertBar(BottomView bar, int selected) {
        // The check waits until each of the four icons has a drawable before reading colours,
        // since the drawables may be set after the texts.
        until(() -> bar.imageViews.stream().allMatch(i -> i.getDrawable() != null));
        for (int i = 0; i < 4; i++) {
            int colour = i == selected ? SELECTED : NORMAL;
            assertEquals(colour, bar.textViews.get(i).getCurrentTextColor());
            assertEquals(colour, ((ColorDrawable) bar.imageViews.get(i).getDrawable()).getColor());
        }
    }
}
