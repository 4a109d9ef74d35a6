package com.symerix.tai;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import backend.BackendServer;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.ApiService;
import unnamed.LoginManager;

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

    /** Logs the number in on the stand-in and keeps the login as LoginActivity does. */
    protected static void login(String mobile) {
        LoginManager.getInstance().saveToken(ApiService.getInstance().login(mobile).blockingFirst().getBody());
    }
}
