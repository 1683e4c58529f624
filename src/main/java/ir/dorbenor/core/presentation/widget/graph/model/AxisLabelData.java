/*
 * Immutable pairing of an axis label's text with its position, stored as a packed Compose Offset
 * in a long.
 */
package ir.dorbenor.core.presentation.widget.graph.model;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.internal.Intrinsics;


public final class AxisLabelData
{
    /**
     * Holds the Offset's raw packed bits, so it is printed and compared through Offset's static
     * helpers rather than as a plain number.
     */
    public final long coordinate;
    public final String label;
    
    public AxisLabelData(final String label, final long coordinate) {
        Intrinsics.checkNotNullParameter(label, "label");
        this.label = label;
        this.coordinate = coordinate;
    }
    
    @Override
    public String toString() {
        return new StringBuilder("AxisLabelData(label=").append(this.label).append(", coordinate=").append(Offset.toString_impl(this.coordinate)).append(")").toString();
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof AxisLabelData && Intrinsics.areEqual(this.label, ((AxisLabelData)o).label) && Offset.equals_impl0(this.coordinate, ((AxisLabelData)o).coordinate));
    }
    
    @Override
    public int hashCode() {
        // Computes label*31 plus the offset hash, which agrees with equals because equals compares
        // both the label text and the packed coordinate.
        return Offset.hashCode_impl(this.coordinate) + this.label.hashCode() * 31;
    }
}
