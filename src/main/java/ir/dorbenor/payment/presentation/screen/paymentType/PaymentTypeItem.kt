/*
 * Draws one payment option as a bordered, rounded card with a title, an optional badge and
 * description, and a radio button. The card keeps no state and only reports taps through
 * onItemPressed. To move the selection, the caller must supply an item with isSelected changed.
 * Disabled items are drawn with grey text.
 */
package ir.dorbenor.payment.presentation.screen.paymentType

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.payment.presentation.model.PaymentTypeItem
import ir.dorbenor.payment.presentation.widget.Badge

/**
 * The card and the radio button both report the same item. Both receive isEnabled, so
 * tapping a disabled item does not call onItemPressed.
 */
@Composable
fun PaymentTypeItem(
    item: PaymentTypeItem,
    onItemPressed: (PaymentTypeItem) -> Unit
) {
    // A disabled item uses the same light grey for both title and description, while an enabled
    // item uses a separate color for each.
    val titleTextColor = if (item.isEnabled) LocalColors.current.iTextColor else LocalColors.current.iGreyLight
    val contentTextColor = if (item.isEnabled) LocalColors.current.iDividerColor else LocalColors.current.iGreyLight
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, LocalColors.current.iGreyLight, RoundedCornerShape(12.dp))
            // Clickable without a ripple indication
            .composed {
                // composed gives this modifier its own composition scope, so remember keeps one
                // interaction source for this card across recompositions.
                clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    enabled = item.isEnabled,
                    onClick = { onItemPressed(item) }
                )
            }
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // Arrangement.End packs the text column and the radio button against the row's end edge,
        // with the radio button last.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top,
        ) {

            // End alignment lines up the title row and the description along the side nearest the
            // radio button.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {

                    // When present, the badge comes before the title in the row and receives
                    // isEnabled so it can follow the disabled state.
                    if (item.hasBadge) {
                        Badge("جدید", item.isEnabled)
                        Spacer(modifier = Modifier.requiredSize(8.dp))
                    }

                    RTLText(
                        text = item.title,
                        color = titleTextColor,
                        style = LocalTypography.current.content
                    )
                }

                // With a null description, the column holds only the title row.
                item.description?.let {
                    RTLText(
                        text = it,
                        color = contentTextColor,
                        style = LocalTypography.current.contentSmall
                    )
                }

            }

            Spacer(modifier = Modifier.requiredSize(16.dp))
            // The three colors are passed by position to RadioButtonDefaults.colors, which takes
            // selected, unselected and disabled in that order: dark green when selected, darkest
            // grey when not, light grey when disabled.
            RadioButton(selected = item.isSelected,
                onClick = { onItemPressed(item) },
                colors = RadioButtonDefaults.colors(
                    LocalColors.current.iGreenDark,
                    LocalColors.current.iGreyDarkest,
                    LocalColors.current.iGreyLight
                ),
                enabled = item.isEnabled)
        }
    }
}
