package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.symerix.tai.R;

/**
 * The app's settings (res/values/settings.xml). The system property tai.base_url, when set, wins
 * over the base_url setting, so tests can point the app at the backend stand-in's port.
 */
public class AppConfig {

    /**
     * The page of the H5 tab: the h5_url setting at start, the apply page once an apply is made
     * (the apply URL and the H5 URL are one value).
     */
    public static String h5Url;

    public static String baseUrl(Context context) {
        String url = System.getProperty("tai.base_url", context.getString(R.string.base_url));
        return url.endsWith("/") ? url : url + "/";
    }

    /** A page of the backend whose path under base_url is the setting resId. */
    public static String page(Context context, int resId) {
        return baseUrl(context) + context.getString(resId);
    }

    public static boolean isDebug() {
        return (HttpClientManager.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
