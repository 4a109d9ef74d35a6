package unnamed;

import android.app.Activity;
import android.app.AlertDialog;

public class DialogUtil {

    /** Asks to confirm; OK calls the listener, cancelling does nothing. */
    public static void showConfirmDialog(Activity activity, final ConfirmListener listener) {
        new AlertDialog.Builder(activity)
                .setMessage("Apakah Anda yakin ingin keluar?")
                .setPositiveButton("OK", (dialog, which) -> listener.onConfirm())
                .setNegativeButton("Batal", null)
                .show();
    }
}
