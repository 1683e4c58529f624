/*
 * Stores every setting of a two-button footer and, when invoke runs inside a composition, passes
 * all of them unchanged to CancelableFooter, in declaration order. Nothing is defaulted, checked
 * or derived here.
 */
package ir.dorbenor.core.presentation.widget.footer

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class CancelableFooterContent(
    private val onOkButtonPressed: () -> Unit,
    private val modifier: Modifier,
    private val onCancelButtonPressed: () -> Unit,
    private val confirmButtonText: String,
    private val cancelButtonText: String,
    private val isOkButtonEnabled: Boolean,
    private val isCancelButtonEnabled: Boolean,
    private val isOkButtonLoading: Boolean,
    private val isCancelButtonLoading: Boolean,
    private val confirmTextColor: Color,
    private val confirmBackgroundColor: Color,
    private val confirmBorderColor: Color,
    private val cancelButtonTextColor: Color,
) {
    @Composable
    operator fun invoke() = CancelableFooter(
        onOkButtonPressed,
        modifier,
        onCancelButtonPressed,
        confirmButtonText,
        cancelButtonText,
        isOkButtonEnabled,
        isCancelButtonEnabled,
        isOkButtonLoading,
        isCancelButtonLoading,
        confirmTextColor,
        confirmBackgroundColor,
        confirmBorderColor,
        cancelButtonTextColor,
    )
}
