/*
 * A thin front over UserSession for saving and reading the login token.
 */
package unnamed;

/** The login token, kept in UserSession's store. */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void saveToken(String token) {
        UserSession.getInstance().saveToken(token);
    }

    public String getToken() {
        return UserSession.getInstance().getToken();
    }

    public boolean isLoggedIn() {
        // Logged in means a non-empty token; getToken returns "" when none is stored.
        return !getToken().isEmpty();
    }
}
