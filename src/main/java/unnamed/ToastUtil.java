package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Toasts with the application context; a call off the main thread is posted to it. */
public class ToastUtil {

    public static void show(String message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void showLong(String message) {
        show(message, Toast.LENGTH_LONG);
    }

    private static void show(final String message, final int duration) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(message, duration));
            return;
        }
        Toast.makeText(HttpClientManager.getContext(), message, duration).show();
    }
}
