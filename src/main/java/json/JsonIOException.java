/*
 * Final JsonException subtype whose constructors pass a message, a cause, or both straight to the
 * parent.
 */
package json;

public final class JsonIOException extends JsonException {
    public JsonIOException(String str) {
        super(str);
    }

    public JsonIOException(String str, Exception exc) {
        super(str, exc);
    }

    public JsonIOException(Exception exc) {
        super(exc);
    }
}
