/*
 * An item of kind 3 whose identity is its title plus a position, taken from metrics when present
 * and from sortKey otherwise.
 */
package app.ui.graphics;

import java.util.Objects;

public final class Record extends BaseItem {

    public int width;
    public int height;
    public byte[] bytes;
    public String label;
    public long sortKey;

    public Record() {
        kind = 3;
    }

    public String toString() {
        return title;
    }

    public final boolean equals(Object object) {
        if (this == object) return true;
        if(object == null) return false;
        if (Record.class != object.getClass()) return false;
        if (!super.equals(object)) return false;

        Record media = (Record) object;

        long left = 0;
        long right = 0;

        // For example, a record titled "a" with metrics at position 5 equals one titled "a" that
        // has no metrics and sortKey 5.
        if (metrics != null) left = metrics.position;
        else left = sortKey;

        if (media.metrics != null) right = media.metrics.position;
        else right = media.sortKey;

        return left == right;
    }

    public final int hashCode() {

        long position = 0;

        if(metrics !=null) position = metrics.position;
        else position = sortKey;

        // Uses the same title and position as equals, so equal records hash alike.
        return Objects.hash(title, position);
    }
}
