/*
 * Gson adapter for double values that reads an empty or "null" string as 0.0, parses other values
 * with getAsDouble and writes values as plain JSON numbers.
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

public class DoubleDefaultAdapter implements JsonDeserializer<Double>, JsonSerializer<Double> {
    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // If getAsString throws, as it can for non-primitive elements, the check is skipped and
        // getAsDouble decides.
        try {
            if (json.getAsString().equals("") || json.getAsString().equals("null")) {//定义为double类型，如果后台返回""或者null,则返回0.00
                return 0.00;
            }
        } catch (Exception ignore) {
        }
        try {
            return json.getAsDouble();
        } catch (NumberFormatException e) {
            // Text such as "abc" fails parsing and is rethrown as a JsonSyntaxException, which
            // fails the whole parse.
            throw new JsonSyntaxException(e);
        }
    }
    @Override
    public JsonElement serialize(Double src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src);
    }
}
