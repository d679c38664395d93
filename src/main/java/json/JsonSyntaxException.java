/*
 * Another final JsonException subtype, built the same way from a message, a cause, or both.
 */
package json;

public final class JsonSyntaxException extends JsonException {
    public JsonSyntaxException(String str) {
        super(str);
    }

    public JsonSyntaxException(String str, Throwable th) {
        super(str, th);
    }

    public JsonSyntaxException(Exception exc) {
        super(exc);
    }
}
