/*
 * Supplies a modifier that makes an element clickable with no ripple and a click action that does
 * nothing.
 */
package ir.dorbenor.carService.presentation.carServiceList.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

// Click without ripple indication
fun Modifier.serviceItemChipClickable(): Modifier {
   return composed {
        // remember requires a composition, which is why composed is used; each element gets its
        // own source.
        val interactionSource = remember { MutableInteractionSource() }
        clickable(
            interactionSource = interactionSource,
            indication = null,
            onClick = {}
        )
    }
}
