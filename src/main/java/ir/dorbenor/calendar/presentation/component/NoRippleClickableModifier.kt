/*
 * Builds a Modifier that makes an element clickable with no press indication, handing the stored
 * CalendarDay to onPreviousClicked through CalendarDayClickAction.
 */
package ir.dorbenor.calendar.presentation.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import ir.dorbenor.calendar.presentation.model.CalendarDay

class NoRippleClickableModifier(
    private val onPreviousClicked: (CalendarDay) -> Unit,
    private val calendarDay: CalendarDay,
) {

    /**
     * composed lets remember keep a separate MutableInteractionSource for each element across
     * recompositions.
     */
    fun create(): Modifier = Modifier.composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            onClick = CalendarDayClickAction(onPreviousClicked, calendarDay),
            indication = null
        )
    }
}
