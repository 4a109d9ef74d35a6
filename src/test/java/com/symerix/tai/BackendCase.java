package com.symerix.tai;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.BackendServer;
import com.github.belrovio.net.CodeApiResult;
import com.github.belrovio.net.XhttpManager;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.symerix.tai.tai_bean.BusinessStatusBean;
import com.symerix.tai.tai_bean.UserDetailBean;
import com.symerix.tai.tai_ui.HomeActivity;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import java.io.IOException;
import java.net.ServerSocket;
import java.util.Base64;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import org.junit.Assert;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.ApiService;
import unnamed.LoginManager;
import unnamed.UserSession;

/**
 * Base of the app's tests: the backend stand-in runs on a free port and the app's base_url setting
 * points at it before the app starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendCase {
    protected static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.fromSettings(0);
            backend.start();
        }
        System.setProperty("tai.base_url", backend.baseUrl());
    }

    /** Runs what the test left queued: ButterKnife's click debouncing (one static flag) re-enables clicks from there. */
    @After
    public void drainMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds; requests answer on io threads. */
    protected static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Points the app's requests at a port nobody listens on, as with no network; the next test's app points them back. */
    protected static void offline() throws IOException {
        TaiApplication app = (TaiApplication) RuntimeEnvironment.getApplication();
        try (ServerSocket socket = new ServerSocket(0)) {
            XhttpManager.getInstance().init(app, "http://127.0.0.1:" + socket.getLocalPort() + "/", app, app);
        }
    }

    /** A finger's drag down the refresh layout, which starts a refresh. */
    protected static void pull(View layout) {
        long t = SystemClock.uptimeMillis();
        for (int y = 10; y <= 630; y += 20) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, y == 10 ? MotionEvent.ACTION_DOWN : y < 630 ? MotionEvent.ACTION_MOVE : MotionEvent.ACTION_UP, 100, y, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    /** A pull while no network answers: it starts a refresh, whose failed request must end it. */
    protected static void pullOffline(SmartRefreshLayout layout) throws IOException {
        offline();
        TestScheduler io = new TestScheduler(); // the request waits until the refresh is seen
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        try {
            pull(layout);
            Assert.assertTrue("the pull starts a refresh", layout.isRefreshing());
            io.triggerActions();
            until(() -> {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                return !layout.isRefreshing();
            });
        } finally {
            RxJavaPlugins.setIoSchedulerHandler(null);
        }
    }

    /** Taps the view, which must have a click listener, and runs what the tap queued. */
    protected static void click(View view) {
        Assert.assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the screen starts, once requests have answered. */
    protected static Intent nextIntent(Activity activity) {
        until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Home's tab of that type. */
    protected static <T extends Fragment> T tab(HomeActivity home, Class<T> type) {
        return home.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).map(type::cast).findFirst().orElseThrow();
    }

    /** The class name of the screen the activity opens next. */
    protected static String next(Activity activity) {
        return nextIntent(activity).getComponent().getClassName();
    }

    /** Logs the number in on the stand-in and keeps the login as LoginActivity does. */
    protected static void login(String mobile) {
        LoginManager.getInstance().saveToken(ApiService.getInstance().login(mobile).blockingFirst().getBody());
    }

    /** The body of a call the stand-in must accept. */
    protected static <T> T ok(Observable<CodeApiResult<T>> call) {
        CodeApiResult<T> result = call.blockingFirst();
        Assert.assertEquals(result.getMessage(), 200, result.getStatus());
        return result.getBody();
    }

    /** Logs the number in, passes the steps below status on the stand-in and saves the user. */
    protected static void userAt(String mobile, int status) {
        login(mobile);
        verifyTo(status);
        UserSession.getInstance().saveUser(ok(ApiService.getInstance().getUserDetail()));
    }

    /** Passes the logged-in user's verification steps below status on the stand-in, as the step screens do. */
    protected static void verifyTo(int status) {
        ApiService api = ApiService.getInstance();
        UserDetailBean user = ok(api.getUserDetail());
        String image = "data:image/png;base64," + Base64.getEncoder().encodeToString(user.mobile.getBytes());
        if (status > user.status && user.status < 6003 && !user.shortFlow) ok(api.faceVerify("LIV-" + user.mobile));
        if (status >= 6004 && user.status < 6004) {
            if (user.shortFlow) ok(api.uploadFace(image));
            BusinessStatusBean id = ok(api.uploadKtp(image));
            ok(api.submitVerify(id.idNo, id.name));
        }
        if (status >= 6005 && user.status < 6005) ok(api.submitContacts(RequestBody.create(MediaType.parse("application/json"),
                "{education:'1',maritalStatus:'1',cashUserContacts:[{relationship:'0',contactsName:'A',contactsMobile:'081234567801'},"
                        + "{relationship:'1',contactsName:'B',contactsMobile:'081234567802'}]}")));
        if (status >= 6010 && user.status < 6010) ok(api.submitBankCard(user.userName, "1234567890", "014", "VA_BCA", "BCA"));
    }
}
