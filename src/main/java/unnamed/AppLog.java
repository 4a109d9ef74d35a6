/*
 * Sends messages to LogUtil; plain messages appear only in debuggable builds, errors always.
 */
package unnamed;

public class AppLog {

    public static void log(String message) {
        LogUtil.log(message);
    }

    public static void logError(String message) {
        LogUtil.e(message);
    }
}
