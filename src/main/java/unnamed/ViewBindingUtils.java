package unnamed;

/** ViewUtils under the name a binding uses. */
public class ViewBindingUtils extends ViewUtils {
}
