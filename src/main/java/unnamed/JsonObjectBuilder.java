/*
 * Builds a Gson object through chained calls, holding string properties and nested arrays;
 * toString gives compact JSON.
 */
package unnamed;

import com.google.gson.JsonObject;

/** Builds a JSON object's text. */
public class JsonObjectBuilder {
    final JsonObject json = new JsonObject();

    /**
     * Adding an existing name replaces its value, and a null value is stored as JSON null.
     */
    public JsonObjectBuilder put(String name, String value) {
        json.addProperty(name, value);
        return this;
    }

    public JsonObjectBuilder putArray(String name, JsonArrayBuilder array) {
        json.add(name, array.json);
        return this;
    }

    @Override
    public String toString() {
        return json.toString();
    }
}
