package unnamed;

/** Closes the dialog it was handed with. */
public interface DialogController {

    void dismiss();
}
