/*
 * Keeps one CarProfileText call's text, modifier, line limit, alignment and masks so Compose can
 * rerun it alone. The arity of 2 fits Function2 of Composer and Int.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.carProfile.presentation.screen.carProfile.component.mainContent.common

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import ir.dorbenor.carProfile.presentation.model.TextUiModel
import kotlin.jvm.internal.Lambda

// Restart lambda: calls CarProfileText again with the same arguments when recomposed.
class CarProfileTextLambda2(
    private val text: TextUiModel,
    private val modifier: Modifier,
    private val maxLines: Int,
    private val textAlign: Int,
    private val changed: Int,
    private val defaults: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    public override fun invoke(composer: Composer, flags: Int) {
        // textAlign travels as a plain Int, and defaults is passed on untouched while changed
        // gains its lowest bit.
        CarProfileText(
            text, modifier, maxLines, textAlign, composer, updateChangedFlags(changed or 1), defaults
        )
    }
}
