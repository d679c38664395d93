package json;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

/**
 * Writes a tree of this package's elements as JSON text, as Gson's JSON_ELEMENT adapter does for
 * its own tree: objects member by member in insertion order, primitives by their held type.
 */
final class JsonElementAdapter {
    private JsonElementAdapter() {
    }

    /**
     * Calls itself for each object member, so nested objects are written depth first and nesting
     * depth is limited only by the call stack.
     */
    static void write(JsonWriter out, JsonElement element) throws IOException {
        if (element instanceof JsonPrimitive) {
            Serializable value = ((JsonPrimitive) element).value;
            if (value instanceof Number) {
                out.value((Number) value);
            } else if (value instanceof Boolean) {
                out.value((Boolean) value);
            } else {
                // Any held value that is neither a Number nor a Boolean is cast to String, so a
                // primitive holding another type fails here with ClassCastException.
                out.value((String) value);
            }
        } else if (element instanceof JsonObject) {
            out.beginObject();
            for (Map.Entry<String, JsonElement> member : ((JsonObject) element).members.entrySet()) {
                out.name(member.getKey());
                write(out, member.getValue());
            }
            out.endObject();
        } else {
            // A null element also lands here, since instanceof is false for null, and is written
            // as JSON null.
            out.nullValue();
        }
    }
}
