/*
 * Immutable line-graph description that pairs an ordered list of items with a line colour packed
 * as a Compose Color.
 */
package ir.dorbenor.core.presentation.widget.graph.model;

import androidx.compose.ui.graphics.Color;

import kotlin.ULong;

import kotlinx.collections.immutable.ImmutableList;

import kotlin.jvm.internal.Intrinsics;

public final class LineGraphModel
{
    public final long color;
    /**
     * Compared through the list's own equals, so two models match only when their lists hold equal
     * elements in the same order.
     */
    public final ImmutableList items;
    
    public LineGraphModel(final ImmutableList items, final long color) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        this.color = color;
    }
    
    @Override
    public int hashCode() {
        // Computes items*31 plus the colour hash, which agrees with equals because equals checks
        // both fields.
        return ULong.hashCode_impl(this.color) + this.items.hashCode() * 31;
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof LineGraphModel && Intrinsics.areEqual(this.items, ((LineGraphModel)o).items) && Color.equals_impl0(this.color, ((LineGraphModel)o).color));
    }
    
    @Override
    public String toString() {
        return "LineGraphModel(items=" + this.items + ", color=" + Color.toString_impl(this.color) + ")";
    }
}
