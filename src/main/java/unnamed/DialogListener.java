package unnamed;

/** Told when a DialogBuilder dialog has made its view. */
public interface DialogListener {

    void onShow(DialogHolder holder, DialogController controller);
}
