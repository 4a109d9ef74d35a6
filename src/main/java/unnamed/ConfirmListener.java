/*
 * Called when the user presses OK in DialogUtil's confirm dialog; cancelling calls nothing.
 */
package unnamed;

public interface ConfirmListener {
    void onConfirm();
}
