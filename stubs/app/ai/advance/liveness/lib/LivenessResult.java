// Stand-in for ai.advance.liveness.lib.LivenessResult of the advance.ai liveness SDK, which is not
// served: the result of the last detection, kept by the SDK. The stand-in detects nothing, so its
// result stays empty.
package ai.advance.liveness.lib;

import android.graphics.Bitmap;

public final class LivenessResult {

    private static boolean success;
    private static String livenessId;
    private static Bitmap livenessBitmap;
    private static String errorMsg;

    private LivenessResult() {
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
