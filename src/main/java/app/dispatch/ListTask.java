/*
 * Wraps a list of items with color filters, giving the superclass a fixed 0.
 */
package app.dispatch;

import java.util.List;

import app.ui.graphics.ColorFilters;

public final class ListTask extends WrappedValue {
   public final List items;

   public ListTask(List items, ColorFilters filters) {
      super(0, filters);
      this.items = items;
   }
}
