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

    /** Debug and info lines, which carry request and response bodies, are written in a debug build only. */
    public static void debug(String tag, String message) {
        if (AppConfig.isDebug()) Log.d(tag, String.valueOf(message));
    }

    public static void info(String tag, String message) {
        if (AppConfig.isDebug()) Log.i(tag, String.valueOf(message));
    }
}
