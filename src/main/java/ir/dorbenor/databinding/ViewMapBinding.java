/*
 * Base binding for a layout that contains a map. It hands the root view to ViewDataBinding and
 * keeps the MapView reference for callers.
 */
package ir.dorbenor.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import org.neshan.mapsdk.MapView;

public abstract class ViewMapBinding extends ViewDataBinding {
    public static final int $r8$clinit = 0;
    public final MapView map;

    public ViewMapBinding(View view, MapView mapView) {
        super(view);
        this.map = mapView;
    }
}
