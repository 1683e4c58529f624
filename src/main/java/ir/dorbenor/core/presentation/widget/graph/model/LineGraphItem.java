/*
 * Immutable description of one line-graph point: its position as a packed Offset, an x-axis label,
 * a numeric y value, a label drawn at the point and a colour packed as a Compose Color. All five
 * fields take part in equals, hashCode and toString.
 */
package ir.dorbenor.core.presentation.widget.graph.model;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;


import kotlin.ULong;


public final class LineGraphItem
{
    public final long color;
    public final long point;
    public final String pointLabel;
    public final String xLabel;
    /**
     * Compared with Number.equals, so values of different boxed types, such as Integer 1 and
     * Double 1.0, make two items unequal.
     */
    public final Number yLabel;
    
    /**
     * The three reference arguments are checked for null; point and color are primitive longs and
     * need no check.
     */
    public LineGraphItem(final long point, final String xLabel, final Number yLabel, final String pointLabel, final long color) {
        Intrinsics.checkNotNullParameter(xLabel, "xLabel");
        Intrinsics.checkNotNullParameter(yLabel, "yLabel");
        Intrinsics.checkNotNullParameter(pointLabel, "pointLabel");
        this.point = point;
        this.xLabel = xLabel;
        this.yLabel = yLabel;
        this.pointLabel = pointLabel;
        this.color = color;
    }
    
    @Override
    public int hashCode() {
        // Chains the fields as ((((p*31 + x)*31 + y)*31 + label)*31 + color). Color is hashed
        // through ULong because its packed value is an unsigned long.
        final int withYLabel = (this.yLabel.hashCode() + (Offset.hashCode_impl(this.point) * 31 + this.xLabel.hashCode()) * 31) * 31;
        return ULong.hashCode_impl(this.color) + (withYLabel + this.pointLabel.hashCode()) * 31;
    }
    
    @Override
    public String toString() {
        final String string = Offset.toString_impl(this.point);
        final String string2 = Color.toString_impl(this.color);
        return ComposeUtils.startBuilder("LineGraphItem(point=", string, ", xLabel=").append(this.xLabel).append(", yLabel=").append(this.yLabel).append(", pointLabel=").append(this.pointLabel).append(", color=").append(string2).append(")").toString();
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof LineGraphItem && Offset.equals_impl0(this.point, ((LineGraphItem)o).point) && Intrinsics.areEqual(this.xLabel, ((LineGraphItem)o).xLabel) && Intrinsics.areEqual(this.yLabel, ((LineGraphItem)o).yLabel) && Intrinsics.areEqual(this.pointLabel, ((LineGraphItem)o).pointLabel) && Color.equals_impl0(this.color, ((LineGraphItem)o).color));
    }
}
