/*
 * Base of a JSON element tree. asJsonObject narrows to JsonObject or throws IllegalStateException.
 * getAsString is unsupported unless a subclass overrides it. toString renders the element through
 * JsonElementAdapter into an in-memory string.
 */
package json;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.StringWriter;

public abstract class JsonElement {
    public final JsonObject asJsonObject() {
        if (this instanceof JsonObject) {
            return (JsonObject) this;
        }
        throw new IllegalStateException("Not a JSON Object: " + this);
    }

    public String getAsString() {
        throw new UnsupportedOperationException(getClass().getSimpleName());
    }

    @Override
    public final String toString() {
        try {
            StringWriter stringWriter = new StringWriter();
            JsonWriter jsonWriter = new JsonWriter(stringWriter);
            // Lenient mode writes values that strict JSON forbids, such as NaN, instead of
            // failing.
            jsonWriter.setLenient(true);
            JsonElementAdapter.write(jsonWriter, this);
            return stringWriter.toString();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Deprecated
    public JsonElement() {
    }
}
