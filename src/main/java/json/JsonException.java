/*
 * Unchecked base exception for JSON failures; its constructors take a message, a cause, or both.
 */
package json;

public class JsonException extends RuntimeException {
    public JsonException(String str) {
        super(str);
    }

    public JsonException(String str, Throwable th) {
        super(str, th);
    }

    public JsonException(Exception exc) {
        super(exc);
    }
}
