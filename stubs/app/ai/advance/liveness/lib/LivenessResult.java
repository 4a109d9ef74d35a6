// Stand-in for ai.advance.liveness.lib.LivenessResult of the advance.ai liveness SDK, which is not
// served: the result of the last detection, kept by the SDK. The stand-in detects nothing, so its
// result is what set(...) last stored (test code stands in for a detection).
package ai.advance.liveness.lib;

import android.graphics.Bitmap;

public final class LivenessResult {

    private static boolean success;
    private static String livenessId;
    private static Bitmap livenessBitmap;
    private static String errorMsg;

    private LivenessResult() {
    }

    public static void set(boolean isSuccess, String id, Bitmap bitmap, String error) {
        success = isSuccess;
        livenessId = id;
        livenessBitmap = bitmap;
        errorMsg = error;
    }

    public static boolean isSuccess() {
        return success;
    }

    public static String getLivenessId() {
        return livenessId;
    }

    public static Bitmap getLivenessBitmap() {
        return livenessBitmap;
    }

    public static String getErrorMsg() {
        return errorMsg;
    }
}
