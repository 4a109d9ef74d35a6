package unnamed;

/** Told when a web page has no history left to go back through. */
public interface BackListener {
    void onBack(boolean handled);
}
