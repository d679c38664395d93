/*
 * Abstract base for an action that takes no arguments and returns nothing; it runs through
 * execute.
 */
package action;

public abstract class VoidAction {
    public abstract void execute();
}
