/*
 * Deserializes JSON for Gson, turning a string primitive that is exactly empty into null. Any
 * other element, including a whitespace-only string, a number, an object or JSON null, goes back
 * to the context to be read as the requested type.
 */
package com.jaltanix.ilo.db;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

public final class EmptyStringAsNullTypeAdapter<T> implements JsonDeserializer<T> {

    @Override
    public T deserialize(final JsonElement element, final Type type, final JsonDeserializationContext ctx) throws JsonParseException {
        if (element.isJsonPrimitive()) {
            JsonPrimitive asJsonPrimitive = element.getAsJsonPrimitive();
            if (asJsonPrimitive.isString() && asJsonPrimitive.getAsString().isEmpty()) {
                return null;
            }
        }
        return ctx.deserialize(element, type);
    }

    private EmptyStringAsNullTypeAdapter() {
    }
}
