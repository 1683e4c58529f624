/*
 * Adapts a two-argument callback into the one-argument listeners used for location updates and
 * pointer changes. The kind fixed at construction decides which arguments reach the callback.
 */
package ir.dorbenor.core.util.location

import android.location.Location
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.positionChange

/**
 * Passes a location's coordinates (kind 0) or a pointer change with its position
 * delta (kind 1) or horizontal delta (other kinds) on to [callback].
 */
class CallbackForwarder(
    private val callback: (Any?, Any?) -> Any?,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // A null location is skipped without calling the callback.
                val location = value as Location?
                if (location != null) {
                    callback(location.latitude, location.longitude)
                }
            }
            // Both pointer branches go to the PointerInputChange overload, which branches on kind
            // again. A value that is not a PointerInputChange throws here.
            1 -> invoke(value as PointerInputChange)
            else -> invoke(value as PointerInputChange)
        }
    }

    fun invoke(change: PointerInputChange) {
        when (kind) {
            1 -> {
                val positionChange: Offset = change.positionChange()
                callback(change, positionChange)
                // The change is consumed only after the callback returns, so later pointer
                // handlers see it as already handled.
                change.consume()
            }
            else -> {
                callback(change, change.positionChange().x)
                change.consume()
            }
        }
    }
}
