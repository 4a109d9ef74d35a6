// Stand-in for ai.advance.liveness.lib.GuardianLivenessDetectionSDK of the advance.ai liveness SDK,
// which is not served. Its members keep the names the app calls: k = set up the SDK, o = let the
// SDK ask for the camera permission (the stand-in asks for nothing; the app asks itself), q = set
// the licence and check it. No licence exists for the stand-in: q refuses every licence, so
// detection never starts from the app.
package ai.advance.liveness.lib;

import android.app.Application;

public final class GuardianLivenessDetectionSDK {

    private static Application application;
    private static Market market;

    private GuardianLivenessDetectionSDK() {
    }

    public static void k(Application app, Market target) {
        application = app;
        market = target;
    }

    public static void o() {
    }

    /** The licence check: "SUCCESS" would let detection start; the stand-in always refuses. */
    public static String q(String license) {
        return application == null || market == null ? "NOT_INITIALIZED" : "LICENSE_REFUSED";
    }
}
