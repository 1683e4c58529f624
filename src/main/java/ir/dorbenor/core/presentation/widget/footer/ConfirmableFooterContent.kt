/*
 * Keeps the settings of a single confirm-button footer and passes them positionally to
 * ConfirmableFooter when invoked inside a composition.
 */
package ir.dorbenor.core.presentation.widget.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class ConfirmableFooterContent(
    private val onOkButtonPressed: () -> Unit,
    private val modifier: Modifier,
    private val confirmButtonText: String,
    private val isLoading: Boolean,
    private val isOkButtonEnabled: Boolean,
    private val confirmTextColor: Color,
    private val confirmBackgroundColor: Color,
    private val confirmBorderColor: Color,
) {
    @Composable
    operator fun invoke() = ConfirmableFooter(
        onOkButtonPressed,
        modifier,
        confirmButtonText,
        isLoading,
        isOkButtonEnabled,
        confirmTextColor,
        confirmBackgroundColor,
        confirmBorderColor,
    )
}
