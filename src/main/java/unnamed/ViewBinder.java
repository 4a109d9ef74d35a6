package unnamed;

/** ViewUtils under the name a binding uses. */
public class ViewBinder extends ViewUtils {
}
