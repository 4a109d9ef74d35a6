package unnamed;

import android.content.Context;
import android.os.Handler;
import android.webkit.JavascriptInterface;

/** What a web page may call (as window.jsbrid): setBackMode tells how back behaves. */
public class JsBridge {

    public interface BackModeListener {
        void onBackModeChanged(String backMode);
    }

    private final Handler mainHandler;
    private BackModeListener listener;

    public JsBridge(Context context) {
        mainHandler = new Handler(context.getMainLooper());
    }

    public void setListener(BackModeListener listener) {
        this.listener = listener;
    }

    /** "1": back goes back through the page's history; any other value: back reloads the page. */
    @JavascriptInterface
    public void setBackMode(final String backMode) {
        mainHandler.post(() -> {
            if (listener != null && backMode != null) {
                listener.onBackModeChanged(backMode);
            }
        });
    }
}
