package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.symerix.tai.tai_bean.UserDetailBean;
import com.symerix.tai.tai_ui.HomeActivity;
import com.symerix.tai.tai_ui.tai_verify.BankCardVerifyActivity;
import com.symerix.tai.tai_ui.tai_verify.ContactsVerifyActivity;
import com.symerix.tai.tai_ui.tai_verify.FaceVerifyActivity;
import com.symerix.tai.tai_ui.tai_verify.OcrVerifyActivity;

/**
 * The login token and the saved user, kept in the app's "tai" preferences. LoginManager,
 * AccountManager and CacheManager all read and write through this class, so they agree.
 */
public class UserSession {
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER = "user";
    private static final UserSession INSTANCE = new UserSession();
    private final Gson gson = new Gson();

    public static UserSession getInstance() {
        return INSTANCE;
    }

    private SharedPreferences store() {
        return ApiService.getPreferences();
    }

    public void saveToken(String token) {
        store().edit().putString(KEY_TOKEN, token).commit();
    }

    /** The login token, "" when nobody is logged in. */
    public String getToken() {
        return store().getString(KEY_TOKEN, "");
    }

    public void saveUser(UserDetailBean user) {
        store().edit().putString(KEY_USER, user == null ? null : gson.toJson(user)).commit();
    }

    /** The saved user, or null when none is saved. */
    public UserDetailBean getUser() {
        String json = store().getString(KEY_USER, null);
        return json == null ? null : gson.fromJson(json, UserDetailBean.class);
    }

    /** Forgets the login and the user. */
    public void clear() {
        store().edit().remove(KEY_TOKEN).remove(KEY_USER).commit();
    }

    /** The saved user's verification status (6002 nothing .. 6010 all verified), 0 when none. */
    public int getVerifyStatus() {
        UserDetailBean user = getUser();
        return user == null ? 0 : user.status;
    }

    public boolean isVerified() {
        return getVerifyStatus() == 6010;
    }

    /** The user's short-flow flag: the face step is skipped and the KTP step takes a face photo. */
    public boolean isShortFlow() {
        UserDetailBean user = getUser();
        return user != null && user.shortFlow;
    }

    public String getUserId() {
        UserDetailBean user = getUser();
        return user == null || user.userId == null ? "" : user.userId;
    }

    /** Opens the verification step the saved status calls for, or home when none is left. */
    public void goVerify(Activity activity) {
        if (activity == null) {
            return;
        }
        Class<?> step;
        switch (getVerifyStatus()) {
            case 6002:
                step = isShortFlow() ? OcrVerifyActivity.class : FaceVerifyActivity.class;
                break;
            case 6003:
                step = OcrVerifyActivity.class;
                break;
            case 6004:
                step = ContactsVerifyActivity.class;
                break;
            case 6005:
                step = BankCardVerifyActivity.class;
                break;
            default:
                HomeActivity.startHome(activity, false);
                return;
        }
        activity.startActivity(new Intent(activity, step));
    }
}
