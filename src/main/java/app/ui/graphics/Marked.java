/*
 * A BaseItem with a starred flag; its kind stays 0.
 */
package app.ui.graphics;

public final class Marked extends BaseItem {

    public boolean starred;
}
