package unnamed;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "Tai";

    public static void log(String message) {
        debug(TAG, message);
    }

    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void d(String message) {
        debug(TAG, message);
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void debug(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
