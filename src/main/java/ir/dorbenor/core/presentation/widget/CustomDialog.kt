/*
 * Shows a modal card dialog with an optional header, a body and a row of up to two buttons. The
 * caller decides whether it is on screen by composing it or not. Confirm runs a suspend callback
 * in a coroutine tied to the dialog's composition. Every close path (back press, outside tap, the
 * header callback and the dismiss button) goes through the same onDismiss.
 */
package ir.dorbenor.core.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import ir.dorbenor.core.presentation.widget.bottomSheet.CustomBottomSheetHeader
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import kotlinx.coroutines.launch

/**
 * All parameters are optional. A null onDismiss turns every close path into a no-op. Pressing
 * confirm never closes the dialog, so the caller must remove it, for example from onConfirm or
 * onDismiss.
 */
@Composable
fun CustomDialog(
    title: String? = null,
    description: String? = null,
    onDismiss: (() -> Unit)? = null,
    onConfirm: (suspend () -> Unit)? = null,
    showDismissButton: Boolean = true,
    showConfirmButton: Boolean = false,
    dismissButtonText: String = "بستن",
    confirmButtonText: String = "باشه",
    dismissible: Boolean = true,
    showHeaderDivider: Boolean = true,
    customContent: (@Composable () -> Unit)? = null,
) {
    // This scope lives as long as the dialog stays composed. Any onConfirm still running is
    // cancelled when the caller stops composing the dialog.
    val scope = rememberCoroutineScope()
    // usePlatformDefaultWidth is false, so the window does not impose its own width. The Card's
    // widthIn(250..350 dp) controls the size instead. With dismissible false, back and outside
    // taps no longer request a close, but the header and the callback are still wired.
    Dialog(
        onDismissRequest = onDismiss ?: {},
        properties = DialogProperties(
            dismissOnBackPress = dismissible,
            dismissOnClickOutside = dismissible,
            usePlatformDefaultWidth = false,
        ),
    ) {
        // The 8 dp padding comes after widthIn. It is therefore taken from inside the 250–350 dp
        // range rather than added on top of it.
        Card(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .widthIn(min = 250.dp, max = 350.dp)
                    .padding(8.dp),
            shape = RoundedCornerShape(24.dp),
            backgroundColor = LocalColors.current.iWhite,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.SpaceBetween,
            ) {
                // The header gets the same onDismiss fallback as the Dialog, so any close control
                // it shows behaves like the dismiss button.
                CustomBottomSheetHeader(title = title, showBottomDivider = showHeaderDivider, onDismissDialog = onDismiss ?: {})
                // showHeaderDivider controls the header's own bottom divider, this divider and the
                // spacer plus divider above the buttons, all together.
                if (showHeaderDivider) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalColors.current.iGreyLight,
                        thickness = 0.5.dp,
                    )
                }
                // A description takes precedence. customContent is shown only when the description
                // is null, empty or whitespace. For example, description " " with customContent
                // set renders the custom content.
                if (!description.isNullOrBlank()) {
                    Spacer(modifier = Modifier.height(8.dp))
                    RTLText(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = LocalTypography.current.content,
                    )
                } else if (customContent != null) {
                    // Custom content gets 16 dp padding and top-start alignment. Its width is not
                    // forced to fill the card.
                    Box(
                        modifier =
                            Modifier
                                .padding(16.dp),
                        contentAlignment = Alignment.TopStart,
                    ) { customContent() }
                }
                if (showHeaderDivider) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = LocalColors.current.iGreyLight,
                        thickness = 0.5.dp,
                    )
                }
                // The row is composed when at least one of the two flags is true.
                if (showConfirmButton || showDismissButton) {
                    Row(
                        modifier =
                            Modifier
                                .clip(RoundedCornerShape(bottomStart = 16.dp, bottomEnd = 16.dp))
                                .background(LocalColors.current.iWhite)
                                .padding(20.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Both buttons use weight(1f). When both are shown, they split the row's
                        // width equally, apart from the 8 dp spacer.
                        if (showConfirmButton) {
                            CustomFillButton(
                                modifier = Modifier.weight(1f),
                                onClick = { scope.launch { onConfirm?.invoke() } },
                                text = confirmButtonText,
                                fillColor = LocalColors.current.iGreenDark,
                            )
                        }
                        // The dismiss button needs dismissible as well as showDismissButton. With
                        // dismissible false, only the caller or the header can close the dialog.
                        // remember keeps one click lambda until onDismiss changes.
                        if (dismissible && showDismissButton) {
                            Spacer(modifier = Modifier.width(8.dp))
                            CustomOutlinedButton(
                                modifier = Modifier.weight(1f),
                                onClick = remember(onDismiss) { { onDismiss?.invoke() } },
                                text = dismissButtonText,
                            )
                        }
                    }
                }
            }
        }
    }
}
