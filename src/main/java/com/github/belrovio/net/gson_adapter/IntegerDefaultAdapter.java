/*
 * Gson adapter for int values: empty or "null" strings become 0, numeric strings such as "12"
 * parse to 12, and serialization writes a JSON number.
 */
package com.github.belrovio.net.gson_adapter;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

/**
 * 类描述：JsonDeserializer
 */
public class IntegerDefaultAdapter implements JsonDeserializer<Integer>, JsonSerializer<Integer> {
    @Override
    public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // A getAsString failure is swallowed so that getAsInt, not this check, reports the
        // problem.
        try {
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为int类型，如果后台返回""或者null,则返回0
                return 0;
            }
        } catch (Exception ignore) {

        }
        try {
            return json.getAsInt();
        } catch (NumberFormatException e) {
            // Unparseable text like "abc" becomes a JsonSyntaxException, which aborts
            // deserialization of the enclosing object.
            throw new JsonSyntaxException(e);
        }
    }
    @Override
    public JsonElement serialize(Integer src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
