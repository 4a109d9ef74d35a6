package unnamed;

/** Told when the home tab goes on to apply. */
public interface HomeListener {
    void onHomeApply(boolean apply);
}
