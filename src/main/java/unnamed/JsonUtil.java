/*
 * Serializes any object to JSON with one shared default Gson instance.
 */
package unnamed;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
