package unnamed;

/** ViewUtils under the name a binding uses. */
public class ViewFinder extends ViewUtils {
}
