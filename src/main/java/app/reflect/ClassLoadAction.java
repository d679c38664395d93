/*
 * Privileged action that loads and initializes the named class with Class.forName, returning null
 * instead of throwing when loading fails with an Exception.
 */
package app.reflect;

import java.security.PrivilegedAction;

public final class ClassLoadAction implements PrivilegedAction<Object> {

    public final String className;

    public ClassLoadAction(String className) {
        this.className = className;
    }

    @Override
    public final Object run() {
        try {
            return Class.forName(this.className);
        } catch (Exception ex) {
            return null;
        }
    }
}
