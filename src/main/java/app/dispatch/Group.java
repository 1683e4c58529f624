/*
 * Pairs an item list with a Config, and hands its ColorFilters argument to WrappedValue as the
 * wrapped value with classId 0.
 */
package app.dispatch;

import java.util.List;

import app.ui.graphics.ColorFilters;
import app.ui.graphics.Config;

public final class Group extends WrappedValue {

    public final List items;
    public final Config settings;

    public Group(List list, Config folder, ColorFilters settings) {
        super(0, settings);

        items = list;
        this.settings = folder;
    }
}
