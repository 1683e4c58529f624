/*
 * Holds the arguments of one FlashingIcon call so the Compose runtime can invoke this object as a
 * (Composer, Int) function and rerun that call with the same modifier, tint, painter and duration.
 */
package ir.dorbenor.core.presentation.widget.animatedcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * The changed mask is kept as passed, and each invoke sets its lowest bit before
 * updateChangedFlags; default is handed back unchanged.
 */
class FlashingIconContent(
    private val modifier: Modifier,
    private val tintColor: Long,
    private val painter: Painter,
    private val durationMillis: Int,
    private val changed: Int,
    private val default: Int
) : Function2<Composer?, Int, Unit> {
    // Recomposes FlashingIcon with the arguments captured from the original call.
    override fun invoke(composer: Composer?, recomposeFlags: Int) =
        FlashingIcon(
            modifier,
            tintColor,
            painter,
            durationMillis,
            composer,
            updateChangedFlags(changed or 1),
            default
        )

}
