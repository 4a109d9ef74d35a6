/*
 * Tells whether a URL ends in a slash; null counts as no.
 */
package unnamed;

public class UrlUtils {
    public static boolean hasTrailingSlash(String url) {
        return url != null && url.endsWith("/");
    }
}
