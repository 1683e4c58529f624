/*
 * Holds the fields shared by item types, and defines equality by title alone.
 */
package app.ui.graphics;

import java.util.List;

public abstract class BaseItem extends Base {

    public int count;
    public int index;
    public int rank;
    public int priority;
    public String title;
    public byte[] payload;
    public boolean enabled;
    public Metrics metrics;
    public Defaults defaults;
    public List children;
    public boolean hidden;
    public boolean pinned;
    public long createdAt;
    public long updatedAt;
    public long syncedAt;
    public int offset;
    public long lastSeen;

    public BaseItem() {

        // Only priority differs from its Java default and starts at 1; kind stays 0 unless a
        // subclass sets it.
        createdAt = 0;
        updatedAt = 0;
        syncedAt = 0;
        priority = 1;
    }

    public boolean equals(Object object) {

        if (object == null) return false;
        if(!(object instanceof BaseItem)) return false;

        // Items of different subclasses with equal titles compare equal here; Record narrows this
        // with its own check.
        return title.equals(((BaseItem) object).title);
    }

    public int hashCode() {

        // A null title hashes to 0.
        return title == null ? 0 : title.hashCode();
    }
}
