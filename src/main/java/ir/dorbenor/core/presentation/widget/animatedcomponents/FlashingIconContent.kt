package ir.dorbenor.core.presentation.widget.animatedcomponents

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import components.AppComponents

/**
 * Holds the arguments of one FlashingIcon call so its recompose scope can replay it. Setting the
 * low bit of changed forces a rerun rather than a skip.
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
        AppComponents.FlashingIcon_sW7UJKQ(
            modifier,
            tintColor,
            painter,
            durationMillis,
            composer,
            Updater.updateChangedFlags(changed or 1),
            default
        )

}
