/*
 * Embeds a classic Android map view in Compose through AndroidView. The view is inflated once, in
 * factory. Each time update runs, it takes the data binding from the root view's tag and passes
 * the markers, the position, the shared marker bitmap and the click callback to NeshanMapUpdate. A
 * location image drawn over the bottom start corner sends its taps to onPermissionClicked.
 */
package ir.dorbenor.core.presentation.widget.map

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import ir.dorbenor.databinding.ViewMapBinding
import ir.dorbenor.gasstation.presentation.model.MapMarker
import ir.dorbenor.mycarapp.R
import kotlinx.collections.immutable.ImmutableList

/**
 * The map box of the gas station page: the bound map view (layout view_map) with the markers and
 * the user's position, and a location button that asks for the permission.
 */
@Composable
fun NeshanMap(
    modifier: Modifier = Modifier,
    refresh: Boolean,
    lat: Double,
    long: Double,
    markers: ImmutableList<MapMarker>,
    onPermissionClicked: () -> Unit,
    onMarkerClicked: (MapMarker) -> Unit,
) {
    val resources = LocalContext.current.resources
    // remember has no keys, so the bitmap is decoded on the first composition and reused after
    // that rather than decoded again each time.
    val markerIcon = remember { BitmapFactory.decodeResource(resources, R.drawable.ic_location) }
    // The 12 dp corner clip also applies to the embedded map view, so the map follows the box's
    // rounded shape.
    Box(modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(12.dp))) {
        // factory runs once per view instance and inflates with no parent and attachToRoot false.
        // The !! throws if the inflater returns null.
        AndroidView(
            factory = { ViewMapBindingInflate.INSTANCE(LayoutInflater.from(it), null, false)!!.root },
            modifier = Modifier.fillMaxSize(),
            update = { view ->
                // refresh flips on each new location, so the camera moves even to the same place.
                if (refresh || !refresh) {
                    // Data binding keeps a binding in its root view's tag under R.id.dataBinding,
                    // which is how update gets it back; the cast fails if that tag does not hold a
                    // ViewMapBinding.
                    NeshanMapUpdate(markers, lat, long, markerIcon, onMarkerClicked)(view.getTag(R.id.dataBinding) as ViewMapBinding)
                }
            }
        )
        // The image comes after the map in the Box, so it is drawn above it and takes taps at that
        // spot. It has no content description.
        Image(
            painter = painterResource(R.drawable.ic_location),
            contentDescription = null,
            modifier = Modifier.align(Alignment.BottomStart).padding(12.dp).size(32.dp).clickable(onClick = onPermissionClicked)
        )
    }
}
