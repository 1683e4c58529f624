/*
 * Reruns NeshanMap with every argument captured when this object was created, including the
 * modifier, refresh flag, map position, markers and both callbacks, so the runtime can recompose
 * that call on its own.
 */
package ir.dorbenor.core.presentation.widget.map

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ir.dorbenor.gasstation.presentation.model.MapMarker
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList

/** Restarts NeshanMap on recomposition. */
class NeshanMapRecompose(
    @JvmField val modifier: Modifier,
    @JvmField val refresh: Boolean,
    @JvmField val latitude: Double,
    @JvmField val longitude: Double,
    @JvmField val markers: ImmutableList<MapMarker>,
    @JvmField val onPermissionClicked: () -> Unit,
    @JvmField val onMarkerClicked: (MapMarker) -> Unit,
    @JvmField val changed: Int,
    @JvmField val defaults: Int
) : Lambda<Unit>(2), (Composer, Int) -> Unit {

    /**
     * changedFlags is ignored; the stored changed value, with bit 0 set, goes through
     * updateChangedFlags, and defaults is passed on unchanged, so NeshanMap gets the same
     * arguments as the call that created this object.
     */
    override fun invoke(composer: Composer, changedFlags: Int) {
        NeshanMap(
            modifier, refresh, latitude, longitude, markers, onPermissionClicked, onMarkerClicked,
            composer, updateChangedFlags(changed or 1), defaults
        )
    }
}
