/*
 * Gson adapter for long values: an empty or "null" string yields 0L, other values go through
 * getAsLong, and serialization wraps the value in a JSON number.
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

public class LongDefaultAdapter implements JsonDeserializer<Long>, JsonSerializer<Long> {
    @Override
    public Long deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // Exceptions from getAsString are ignored so that getAsLong is still tried.
        try {
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为long类型，如果后台返回""或者null,则返回0
                return 0L;
            }
        } catch (Exception ignore) {
        }
        try {
            return json.getAsLong();
        } catch (NumberFormatException e) {
            // A string like "12x" throws NumberFormatException, which is rethrown as a
            // JsonSyntaxException so that Gson reports a parse error.
            throw new JsonSyntaxException(e);
        }
    }
    @Override
    public JsonElement serialize(Long src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
