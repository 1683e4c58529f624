// Stand-in for the Neshan map SDK's map view (the SDK is not served; a map renderer is not
// rebuilt): a plain View that the layout view_map inflates. It keeps the markers, the camera
// position and the zoom in memory and draws only a plain background.
package org.neshan.mapsdk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import org.neshan.common.model.LatLng;
import org.neshan.mapsdk.model.Marker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MapView extends View {
    private final List<Marker> markers = new ArrayList<>();
    private LatLng cameraTarget;
    private float zoom;
    private OnMarkerClickListener onMarkerClickListener;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFE5E3DF);
    }

    public void setZoom(float zoom, float duration) {
        this.zoom = zoom;
    }

    public void moveCamera(LatLng target, float duration) {
        cameraTarget = target;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClickListener = listener;
    }

    public void addMarker(Marker marker) {
        markers.add(marker);
    }

    public void clearMarkers() {
        markers.clear();
    }

    public List<Marker> getMarkers() {
        return Collections.unmodifiableList(markers);
    }

    public LatLng getCameraTarget() {
        return cameraTarget;
    }

    public float getZoom() {
        return zoom;
    }

    /** What a tap on a marker does: the listener hears of a marker that is on the map. */
    public boolean performMarkerClick(Marker marker) {
        if (onMarkerClickListener == null || !markers.contains(marker)) {
            return false;
        }
        onMarkerClickListener.onMarkerClicked(marker);
        return true;
    }

    public interface OnMarkerClickListener {
        void onMarkerClicked(Marker marker);
    }
}
