package unnamed;

/** Clears what UserSession keeps: the login and the user. */
public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public void clearCache() {
        UserSession.getInstance().clear();
    }
}
