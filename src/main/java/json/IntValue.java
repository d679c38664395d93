/*
 * Contract for any object that can report a single int value.
 */
package json;

public interface IntValue {
    int intValue();
}
