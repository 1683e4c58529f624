/*
 * Wraps a given modifier so that a tap clears focus and then reports true through
 * isCalendarSheetVisible, with no ripple drawn. invoke is composable and must be called during
 * composition.
 */
package ir.dorbenor.fuelTracker.presentation.sheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

class NoRippleClickableModifier(
    private val focusManager: FocusManager,
    private val isCalendarSheetVisible: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke(
        modifier: Modifier
    ): Modifier {
        // The interaction source is remembered, so it survives recompositions at each call site.
        val interactionSource = remember {
            MutableInteractionSource()
        }
        // Clickable without a ripple indication
        return modifier.clickable(
            indication = null,
            interactionSource = interactionSource,
            onClick = {
                focusManager.clearFocus()
                isCalendarSheetVisible(true)
            },
        )
    }
}
