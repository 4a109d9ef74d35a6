package unnamed;

import com.symerix.tai.tai_bean.UserDetailBean;

/** The saved user, kept in UserSession's store. */
public class AccountManager {
    private static final AccountManager INSTANCE = new AccountManager();

    public static AccountManager getInstance() {
        return INSTANCE;
    }

    /** The saved user; an empty one when none is saved. */
    public UserDetailBean getUserInfo() {
        UserDetailBean user = UserSession.getInstance().getUser();
        return user == null ? new UserDetailBean() : user;
    }
}
