package unnamed;

/** Told when a DialogBuilder dialog has made its view; override onShow or show. */
public abstract class DialogListener {

    public void onShow(DialogHolder holder, DialogController controller) {
        show(holder, controller);
    }

    public void show(DialogHolder holder, DialogController controller) {
    }
}
