/*
 * Root type; each subclass stores a numeric kind, for example Record uses 3.
 */
package app.ui.graphics;

public abstract class  Base {

    public int kind;

}
