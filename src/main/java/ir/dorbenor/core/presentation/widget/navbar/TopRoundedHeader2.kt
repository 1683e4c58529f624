/*
 * Captures one TopRoundedHeader call's arguments and its changed and default masks, so invoke can
 * repeat that call with a new Composer. The incoming Int is not used.
 */
package ir.dorbenor.core.presentation.widget.navbar

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp


import kotlin.jvm.internal.Lambda

class TopRoundedHeader2(
    val modifier: Modifier,
    val title: String,
    val backgroundColor: Color,
    val radius: Dp,
    val onDismiss: (() -> Unit)?,
    val changed: Int,
    val default: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(
        p0: Composer,
        p1: Int,
        ) {
        // Bit 0 of changed is set before updateChangedFlags, while default is passed through
        // unchanged.
        TopRoundedHeader(modifier,title, backgroundColor, radius , onDismiss, p0, updateChangedFlags(changed or 1), default)
    }

}
