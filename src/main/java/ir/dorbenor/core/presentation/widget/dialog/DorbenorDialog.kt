/*
 * Draws a rounded white dialog card from a DialogUiModel, stacking an optional image, an optional
 * title and an optional description above a single full-width button. Everything inside is laid
 * out right-to-left. The button always appears, even when the model has no action. A click on it
 * goes through dismissAndNavigate, which runs the caller's onDismiss callback before the
 * navigation callback.
 */
package ir.dorbenor.core.presentation.widget.dialog

import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.presentation.widget.network.NetworkImage
import ir.dorbenor.core.theme.getColor
import androidx.compose.ui.res.stringResource
import ir.dorbenor.core.presentation.widget.network.NetworkText
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.home.presentation.model.dialog.DialogUiModel
import ir.dorbenor.mycarapp.R
import ir.dorbenor.core.presentation.widget.dialog.dismissAndNavigate

@Composable
fun DorbenorDialog(
    dialog: DialogUiModel,
    onDismiss: () -> Unit,
    navigateToActionTarget: (String?) -> Unit
) {
    // Forces right-to-left layout for the whole card, whatever direction the surrounding
    // composition uses, so padding and text alignment mirror accordingly.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        // The clip supplies the rounded corners, so the white background can be drawn with
        // RectangleShape and still shows rounded edges.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The spacers are unconditional, so a model with no image, title or description still
            // leaves 20 + 8 + 4 = 32dp of gap above the button.
            Spacer(Modifier.height(20.dp))
            // The image is drawn only when imageUrl is non-null, at a fixed 144dp height.
            dialog.imageUrl?.let {
                NetworkImage(
                    url = it,
                    modifier = Modifier.height(144.dp)
                )
            }
            Spacer(Modifier.height(8.dp))
            dialog.title?.let {
                NetworkText(
                    uiModel = it,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
            }
            Spacer(Modifier.height(4.dp))
            dialog.description?.let {
                NetworkText(
                    uiModel = it,
                    modifier = Modifier.padding(horizontal = 20.dp)
                )
            }

            // Each button property falls back on its own. For example, an action with a title but
            // a null textColor shows that title in iWhite. With no action at all, the text comes
            // from the string resource and both the background and the border use iBlue.
            val actionButton = dialog.action
            DorbenorButton(
                text = actionButton?.title ?: stringResource(R.string.dialog_text_button),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(20.dp),
                textColor = actionButton?.textColor?.getColor() ?: LocalColors.current.iWhite,
                backgroundColor = actionButton?.backgroundColor?.getColor() ?: LocalColors.current.iBlue,
                borderColor = actionButton?.borderColor?.getColor() ?: LocalColors.current.iBlue,
                onClick = {
                    dialog.dismissAndNavigate(onDismiss, navigateToActionTarget)
                }
            )
        }
    }
}

/** Closes the dialog, then navigates to the target of its action button (null without one). */
fun DialogUiModel.dismissAndNavigate(onDismiss: () -> Unit, navigateToActionTarget: (String?) -> Unit) {
    // Dismissing runs before navigation, and navigation is still called with null when the model
    // has no action.
    onDismiss()
    navigateToActionTarget(action?.routeTarget)
}
