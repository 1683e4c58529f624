/*
 * Exposes the colors, dimensions and typography provided by the nearest composition locals, so
 * composables read whichever values an enclosing provider set.
 */
package ir.dorbenor.core.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Unified theme accessor for colors, dimensions and typography.
 */
object AppTheme {
    val colors: AppColors
        /**
         * Each getter only reads a composition local, which is why it can be marked read-only
         * composable.
         */
        @Composable
        @ReadOnlyComposable
        get() = LocalColors.current

    val dimensions: AppDimensions
        @Composable
        @ReadOnlyComposable
        get() = LocalDimensions.current

    val typography: AppTypography
        @Composable
        @ReadOnlyComposable
        get() = LocalTypography.current
}
