package ir.dorbenor.core.presentation.widget.graph.model;

import app.components.ComposeUtils;

import androidx.compose.ui.Modifier$_CC;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.Color;

import strings.StringConcatUtils;

import kotlin.ULong;

import common.RtlTextKt;

/**
 * One graph point. point is a packed Offset and color a packed Color, both stored as long.
 */
public final class LineGraphItem
{
    public final long color;
    public final long point;
    public final String pointLabel;
    public final String xLabel;
    /**
     * Any Number type is accepted. An Integer 1 and a Double 1.0 hash differently, so use one
     * numeric type per graph.
     */
    public final Number yLabel;
    
    /**
     * point and color are not validated. The three object arguments must not be null.
     */
    public LineGraphItem(final long point, final String xLabel, final Number yLabel, final String pointLabel, final long color) {
        RtlTextKt.checkNotNullParameter(xLabel, "xLabel");
        RtlTextKt.checkNotNullParameter(yLabel, "yLabel");
        RtlTextKt.checkNotNullParameter(pointLabel, "pointLabel");
        this.point = point;
        this.xLabel = xLabel;
        this.yLabel = yLabel;
        this.pointLabel = pointLabel;
        this.color = color;
    }
    
    @Override
    public int hashCode() {
        final int withYLabel = (this.yLabel.hashCode() + Modifier$_CC.m(this.xLabel, Offset.hashCode_impl(this.point) * 31, 31)) * 31;
        // The color is hashed through its unsigned long value, while equals compares it with the
        // Color helper.
        return ULong.hashCode_impl(this.color) + Modifier$_CC.m(this.pointLabel, withYLabel, 31);
    }
    
    @Override
    public String toString() {
        final String string = Offset.toString_impl(this.point);
        final String string2 = Color.toString_impl(this.color);
        return StringConcatUtils.appendAndBuild(ComposeUtils.startBuilder("LineGraphItem(point=", string, ", xLabel=").append(this.xLabel).append(", yLabel=").append(this.yLabel).append(", pointLabel="), this.pointLabel, ", color=", string2, ")");
    }
    
    @Override
    public boolean equals(final Object o) {
        return this == o || (o instanceof LineGraphItem && Offset.equals_impl0(this.point, ((LineGraphItem)o).point) && RtlTextKt.areEqual(this.xLabel, ((LineGraphItem)o).xLabel) && RtlTextKt.areEqual(this.yLabel, ((LineGraphItem)o).yLabel) && RtlTextKt.areEqual(this.pointLabel, ((LineGraphItem)o).pointLabel) && Color.equals_impl0(this.color, ((LineGraphItem)o).color));
    }
}
