/*
 * Immutable pair of float widths for the x-axis and y-axis labels, with value-based equals,
 * hashCode and toString.
 */
package ir.dorbenor.core.presentation.widget.graph.model;

public final class LabelWidth
{
    public final float xLabel;
    public final float yLabel;
    
    public LabelWidth(final float xLabel, final float yLabel) {
        this.xLabel = xLabel;
        this.yLabel = yLabel;
    }
    
    @Override
    public boolean equals(final Object o) {
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, which matches
        // the floatToIntBits values that hashCode uses.
        return this == o || (o instanceof LabelWidth && Float.compare(this.xLabel, ((LabelWidth)o).xLabel) == 0 && Float.compare(this.yLabel, ((LabelWidth)o).yLabel) == 0);
    }
    
    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.yLabel) + Float.floatToIntBits(this.xLabel) * 31;
    }
    
    @Override
    public String toString() {
        return "LabelWidth(xLabel=" + this.xLabel + ", yLabel=" + this.yLabel + ")";
    }
}
