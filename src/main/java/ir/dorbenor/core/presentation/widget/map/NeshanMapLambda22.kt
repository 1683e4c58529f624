/*
 * Configures the map view inside a ViewMapBinding. It sets the zoom, installs a click listener,
 * replaces all markers with one per MapMarker, centers the camera on the given coordinates and
 * adds a marker for the user there. Every marker, the user's included, uses markerIcon at size 30,
 * so markerIcon must be non-null or the !! throws, even when markers is empty.
 */
package ir.dorbenor.core.presentation.widget.map

import android.graphics.Bitmap
import com.carto.styles.MarkerStyleBuilder
import com.carto.utils.BitmapUtils
import ir.dorbenor.databinding.ViewMapBinding
import ir.dorbenor.gasstation.presentation.model.MapMarker
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import org.neshan.common.model.LatLng
import org.neshan.mapsdk.model.Marker

/** Places the markers and the user's position on the map view. */
class NeshanMapUpdate(
    @JvmField val markers: ImmutableList<MapMarker>,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val markerIcon: Bitmap?,
    @JvmField val onMarkerClicked: (MapMarker) -> Unit
) : Lambda<Unit>(1), (ViewMapBinding) -> Unit {

    override fun invoke(binding: ViewMapBinding) {
        val map = binding.map
        map.setZoom(14.0f, 0.0f)
        // A click is matched by title to the first MapMarker with an equal title, and nothing
        // happens when none matches; the user's own marker triggers the callback only if some
        // MapMarker has the same title.
        map.setOnMarkerClickListener { marker -> markers.firstOrNull { it.title == marker.title }?.let(onMarkerClicked) }
        // Clearing first keeps repeated invocations from stacking duplicate markers.
        map.clearMarkers()
        val bitmap = markerIcon
        for (mapMarker in markers) {
            val position = LatLng(mapMarker.lat, mapMarker.long_)
            val title = mapMarker.title
            val markerStyleCreator = MarkerStyleBuilder()
            markerStyleCreator.setSize(30.0f)
            markerStyleCreator.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmap!!))
            val markerStyle = markerStyleCreator.buildStyle()
            val marker = Marker(position, markerStyle).setTitle(title)
            map.addMarker(marker)
        }
        // The camera centers on the given user position, not on the markers.
        map.moveCamera(LatLng(latitude, longitude), 0.0f)
        val position = LatLng(latitude, longitude)
        val markerStyleCreator = MarkerStyleBuilder()
        markerStyleCreator.setSize(30.0f)
        markerStyleCreator.setBitmap(BitmapUtils.createBitmapFromAndroidBitmap(bitmap!!))
        val markerStyle = markerStyleCreator.buildStyle()
        // The user marker is added last, with a fixed title that the click listener also compares
        // against.
        val marker = Marker(position, markerStyle).setTitle("شما اینجا هستید")
        map.addMarker(marker)
    }
}
