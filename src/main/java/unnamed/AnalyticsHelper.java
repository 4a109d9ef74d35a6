package unnamed;

/** The user id for analytics; there is no analytics server here, so it goes to the log. */
public class AnalyticsHelper {

    public static void setUserId(String userId) {
        LogUtil.info("Stats", "userId " + userId);
    }
}
