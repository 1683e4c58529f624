/*
 * Collects Compose vector path commands in call order. Each builder method wraps its arguments in
 * one PathNode, appends it to the list in mViewOverlay, and returns this, so calls chain and the
 * list reads as the drawing sequence. Absolute methods take coordinates, while their Relative
 * twins take offsets from the current point. Nothing here checks the values or the order of calls.
 */
package androidx.transition;

import androidx.compose.ui.graphics.vector.PathNode;

import java.util.ArrayList;
import java.util.List;

public class ViewOverlayApi18 {

    /**
     * Typed as Object but holds an ArrayList, so every method casts it to List before appending.
     * It is never cleared here, so nodes accumulate for the life of the instance.
     */
    public final Object mViewOverlay = new ArrayList();

    public ViewOverlayApi18 close() {
        // Close is a singleton, so closing twice stores the same object twice.
        PathNode.Close close = PathNode.Close.INSTANCE;
        ((List) mViewOverlay).add(close);
        return this;
    }

    public ViewOverlayApi18 curveTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        PathNode.CurveTo to = new PathNode.CurveTo(x1, y1, x2, y2, x3, y3);
        ((List) mViewOverlay).add(to);
        return this;
    }

    public ViewOverlayApi18 curveToRelative(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        PathNode.RelativeCurveTo to = new PathNode.RelativeCurveTo(dx1, dy1, dx2, dy2, dx3, dy3);
        ((List) mViewOverlay).add(to);
        return this;
    }

    public ViewOverlayApi18 horizontalLineTo(float x) {
        PathNode.HorizontalTo to = new PathNode.HorizontalTo(x);
        ((List) mViewOverlay).add(to);
        return this;
    }

    public ViewOverlayApi18 horizontalLineToRelative(float dx) {
        PathNode.RelativeHorizontalTo to = new PathNode.RelativeHorizontalTo(dx);
        ((List) mViewOverlay).add(to);
        return this;
    }

    public ViewOverlayApi18 lineTo(float x, float y) {
        PathNode.LineTo to = new PathNode.LineTo(x, y);
        ((List) mViewOverlay).add(to);
        return this;
    }

    public ViewOverlayApi18 lineToRelative(float dx, float dy) {
        PathNode.RelativeLineTo to = new PathNode.RelativeLineTo(dx, dy);
        ((List) mViewOverlay).add(to);
        return this;
    }

    public ViewOverlayApi18 moveTo(float x, float y) {
        PathNode.MoveTo to = new PathNode.MoveTo(x, y);
        ((List) mViewOverlay).add(to);
        return this;
    }

    public ViewOverlayApi18 reflectiveCurveTo(float x1, float y1, float x2, float y2) {
        // No first control point is passed; it is taken as the reflection of the previous curve's
        // second control point.
        PathNode.ReflectiveCurveTo to = new PathNode.ReflectiveCurveTo(x1, y1, x2, y2);
        ((List) mViewOverlay).add(to);
        return this;
    }

    public ViewOverlayApi18 reflectiveCurveToRelative(float dx1, float dy1, float dx2, float dy2) {
        PathNode.RelativeReflectiveCurveTo to = new PathNode.RelativeReflectiveCurveTo(dx1, dy1, dx2, dy2);
        ((List) mViewOverlay).add(to);
        return this;
    }

    public ViewOverlayApi18 verticalLineTo(float y) {
        PathNode.VerticalTo to = new PathNode.VerticalTo(y);
        ((List) mViewOverlay).add(to);
        return this;
    }

    public ViewOverlayApi18 verticalLineToRelative(float dy) {
        PathNode.RelativeVerticalTo to = new PathNode.RelativeVerticalTo(dy);
        ((List) mViewOverlay).add(to);
        return this;
    }
}
