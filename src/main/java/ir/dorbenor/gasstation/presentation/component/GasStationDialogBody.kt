/*
 * Draws a gas station report dialog: a title and two buttons. Their texts and colors come from the
 * station's reportDialog model. Invoking with classId 0 sets a right-to-left layout direction and
 * then invokes a new instance with classId 1, which draws the content. Each button calls
 * sendReport with the same station and a Boolean: true from the exists button and false from the
 * not-exists button. The rest of the app decides what happens after that.
 */
package ir.dorbenor.gasstation.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dorbenor.core.presentation.widget.button.DorbenorButton
import ir.dorbenor.core.theme.getColor
import ir.dorbenor.core.presentation.widget.button.DorbenorButtonType
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.gasstation.presentation.model.GasStationUiModel
import ir.dorbenor.mycarapp.R

/**
 * classId chooses the branch: 0 is the RTL wrapper and any other value draws the dialog.
 * sendReport receives the station and the user's answer.
 */
class GasStationDialogBody(private val classId: Int, private val gasStation: GasStationUiModel, private val sendReport: (GasStationUiModel, Boolean) -> Unit) {
    @Composable
    operator fun invoke() {
        when (classId) {
            // Everything composed inside uses Rtl. The Row below lays out its children from right
            // to left, so the exists button ends up on the right.
            0 -> CompositionLocalProvider(value = LocalLayoutDirection provides LayoutDirection.Rtl) {
                // Passing 1 makes the new instance take the else branch. Passing 0 again would
                // re-enter this branch and never draw the content.
                GasStationDialogBody(1, gasStation, sendReport)()
            }
            else -> {
                // All colors and texts below come from this one model object. Any change to the
                // dialog's look goes through reportDialog.
                val reportDialog = gasStation.reportDialog
                // The clip comes before the background, so the rectangular background is cut to
                // 12dp rounded corners. The padding comes after the background, so it sits inside
                // the colored area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            color = getColor(reportDialog.backgroundColor),
                            shape = RectangleShape
                        )
                        .padding(12.dp), // Padding inside the dialog
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = reportDialog.titleText,
                        color = getColor(reportDialog.titleColor),
                        style = LocalTypography.current.contentSmallBold
                    )

                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                        modifier = Modifier.padding(top = 16.dp)
                    ) {
                        // Border and background colors are optional in the model, and a null value
                        // falls back to Color.Transparent. The text color is required and is
                        // passed to getColor directly.
                        DorbenorButton(
                            text = reportDialog.existsButton.title,
                            onClick = {
                                sendReport(gasStation, true)
                            },
                            type = DorbenorButtonType.SECONDARY,
                            leadingIcon = ImageVector.vectorResource(R.drawable.ic_check),
                            fontSize = 12.sp,
                            height = 32.dp,
                            borderColor = reportDialog.existsButton.borderColor?.let { getColor(it) } ?: Color.Transparent,
                            textColor = getColor(reportDialog.existsButton.textColor),
                            backgroundColor = reportDialog.existsButton.backgroundColor?.let { getColor(it) } ?: Color.Transparent,
                        )
                        // A fixed 24dp gap keeps the two buttons apart whatever the layout
                        // direction.
                        Spacer(modifier = Modifier.width(24.dp)) // Space between buttons

                        // This button mirrors the exists button, but it shows a cross icon and
                        // reports false.
                        DorbenorButton(
                            text = reportDialog.notExistsButton.title,
                            onClick = {
                                sendReport(gasStation, false)
                            },
                            type = DorbenorButtonType.SECONDARY,
                            leadingIcon = ImageVector.vectorResource(R.drawable.ic_cross),
                            fontSize = 12.sp,
                            height = 32.dp,
                            textColor = getColor(reportDialog.notExistsButton.textColor),
                            borderColor = reportDialog.notExistsButton.borderColor?.let { getColor(it) } ?: Color.Transparent,
                            backgroundColor = reportDialog.notExistsButton.backgroundColor?.let { getColor(it) } ?: Color.Transparent,
                        )
                    }
                }
            }
        }
    }
}
