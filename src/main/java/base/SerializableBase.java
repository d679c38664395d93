/*
 * Abstract base that makes every subclass Java-serializable without adding members.
 */
package base;

import java.io.Serializable;

public abstract class SerializableBase implements Serializable {
}
