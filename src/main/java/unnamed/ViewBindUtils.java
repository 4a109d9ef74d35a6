package unnamed;

/** ViewUtils under the name a binding uses. */
public class ViewBindUtils extends ViewUtils {
}
