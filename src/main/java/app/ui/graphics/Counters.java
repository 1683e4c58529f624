/*
 * Grid and timing counters of kind 4; caption starts out empty rather than null.
 */
package app.ui.graphics;

public final class Counters extends Base {

    public int rows;
    public int columns;
    public int spacing;
    public int padding;
    public String caption;
    public long endTime;
    public long startTime;

    public Counters() {

        caption = "";
        kind = 4;
    }
}
