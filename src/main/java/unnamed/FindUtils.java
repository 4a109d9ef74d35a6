package unnamed;

/** ViewUtils under the name a binding uses. */
public class FindUtils extends ViewUtils {
}
