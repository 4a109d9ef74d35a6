/*
 * Collects objects from JsonObjectBuilder into a Gson array; toString gives compact JSON text such
 * as [{"a":"1"}].
 */
package unnamed;

import com.google.gson.JsonArray;

/** Builds a JSON array's text. */
public class JsonArrayBuilder {
    final JsonArray json = new JsonArray();

    public JsonArrayBuilder add(JsonObjectBuilder object) {
        json.add(object.json);
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
