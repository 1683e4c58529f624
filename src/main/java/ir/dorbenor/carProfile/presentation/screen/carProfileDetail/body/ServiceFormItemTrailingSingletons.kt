/*
 * Provides shared no-op composable slots for form item content and for its trailing area.
 */
package ir.dorbenor.carProfile.presentation.screen.carProfileDetail.body

import androidx.compose.runtime.Composable

// Composable contents that render nothing.
internal val EmptyTrailingContent: @Composable () -> Unit = {}

internal val EmptyFormItemContent: @Composable () -> Unit = {}
