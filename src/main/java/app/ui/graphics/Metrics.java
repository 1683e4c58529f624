/*
 * Range and position values; Record uses position in both equality and hashing.
 */
package app.ui.graphics;

public final class Metrics extends Base {

    public long start;
    public long end;
    public int scale;
    public long position;
}
