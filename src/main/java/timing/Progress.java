/*
 * Counts done against total at a given level; advance adds x to done, and the empty constructor
 * leaves all three fields at zero.
 */
package timing;

public final class Progress {

    public long done;
    public long total;
    public int level;

    public Progress(long total, long done, int level) {

        this.total = total;
        this.done = done;
        this.level = level;
    }

    public final void advance(long x) {

        done += x;

        if (total > 0) {
            long percent = (done * 100) / total;
        }
    }

    public Progress() {
    }
}
