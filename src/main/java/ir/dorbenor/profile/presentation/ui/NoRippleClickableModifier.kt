/*
 * Wraps clickable in composed so each call site remembers its own MutableInteractionSource and
 * passes a null indication, so taps run onClick with no ripple.
 */
package ir.dorbenor.profile.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * Clickable modifier that shows no ripple indication.
 */
internal inline fun Modifier.noRippleClickable(crossinline onClick: () -> Unit): Modifier = composed {
    // Remembered so the same interaction source survives recomposition instead of being rebuilt on
    // each pass.
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null,
        onClick = { onClick() }
    )
}
