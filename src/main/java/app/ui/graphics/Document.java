/*
 * Mutable document state; each instance creates its own cache, index, history and Counters
 * settings, with saved starting false and lastModified at -1.
 */
package app.ui.graphics;


import java.io.File;
import java.util.ArrayList;

public final class Document implements Cloneable {

    public Cache cache;
    public Index index;
    public History history;
    public File file;
    public boolean dirty;
    public Counters settings;
    public final ArrayList items = new ArrayList();
    public long lastModified;
    public boolean saved;

    public Document() {

        new ArrayList();

        cache = new Cache();

        settings = new Counters();

        index = new Index();
        history = new History();

        saved = false;
        lastModified = -1;
    }

    public final Object clone() throws CloneNotSupportedException {
        // The copy is shallow: the clone shares items, cache, index, history and settings with the
        // original, so adding to one's items changes the other's.
        return super.clone();
    }
}
