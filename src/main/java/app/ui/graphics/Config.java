/*
 * A plain settings record; copies come either from clone, which makes a shallow field-for-field
 * copy, or from the copy constructor.
 */
package app.ui.graphics;

public final class Config implements Cloneable {

    public  boolean hidden;
    public boolean locked;
    public long created;
    public int weight;
    public int width;
    public int height;
    public boolean readOnly;
    public String owner;
    public boolean visible;
    public int depth;
    public  String group;
    public int gap;

    public String name;
    public String path;
    public long modified;
    public  long timestamp;
    public int padding;

    public Config() {
    }

    public final Object clone() throws CloneNotSupportedException {
        // This works because Config implements Cloneable; without that, Object.clone would throw
        // CloneNotSupportedException.
        return super.clone();
    }

    public Config(Config config) {

        width = 2;
        height = 6;
        visible = false;
        depth = 1;
        gap = 3;
        padding = 2;
        created = System.currentTimeMillis();
        modified = -1;
        locked = true;
        readOnly = true;
        weight = 2;

        // Copies all seventeen fields from config, so the result matches the source field for
        // field, and the strings are shared rather than duplicated. A null config throws
        // NullPointerException.
        width = config.width;
        height = config.height;
        visible = config.visible;
        depth = config.depth;
        gap = config.gap;
        padding = config.padding;
        timestamp = config.timestamp;
        name = config.name;
        path = config.path;
        created = config.created;
        modified = config.modified;
        locked = config.locked;
        readOnly = config.readOnly;
        owner = config.owner;
        group = config.group;
        weight = config.weight;
        hidden = config.hidden;
    }
}
