package ir.dorbenor.citySelection.presentation.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ir.dorbenor.core.theme.LocalDimensions

/**
 * List item content of the city selection sheet.
 *
 * Creates a spacer whose height is the large padding dimension.
 */
val ComposableSingletonsLambda1: @Composable LazyItemScope.() -> Unit = {
    Spacer(
        Modifier.height(LocalDimensions.current.paddingLarge)
    )
}
