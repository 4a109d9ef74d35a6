package unnamed;

/** Usage events; there is no analytics server here, so they go to the log. */
public class StatsLogger {

    public static void logEvent(String event) {
        LogUtil.info("Stats", "event " + event);
    }
}
