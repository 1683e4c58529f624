/*
 * Renders one transaction as an elevated card with a content row and, only when the transaction
 * has details, a divider and a detail button. The content row holds a weighted column with the
 * amount, type title and creation date, followed by a fixed-size direction arrow. The amount is
 * rebuilt from its string form into comma-grouped digits with a fixed currency suffix, while the
 * arrow's direction and tint come from the amount's sign. Tapping the detail button hands the same
 * transaction to onNavigateToDetail, so navigation itself is left to the caller.
 */
package ir.dorbenor.transactions.presentation.transactions

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ArrowDownward
import androidx.compose.material.icons.rounded.ArrowUpward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.AppTheme
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.transactions.domain.entity.TransactionModel

@Composable
fun TransactionListItem(
    transaction: TransactionModel,
    onNavigateToDetail: (TransactionModel) -> Unit
) {
    val shape = RoundedCornerShape(UiConstant.BorderRadiusMedium)
    val iWhite = LocalColors.current.iWhite
    Card(
        modifier = Modifier
            .padding(vertical = LocalDimensions.current.paddingSmall),
        shape = shape,
        backgroundColor = iWhite,
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            // The same large padding is used for both the horizontal and the vertical inset of the
            // content row.
            val paddingLarge = LocalDimensions.current.paddingLarge

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalDimensions.current.paddingLarge,
                        vertical = paddingLarge
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            )
            {
                // weight(1f) lets this column take all the row width left over after the 24dp
                // icon, so long titles squeeze the text rather than push the icon out.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.End
                ) {
                    Row(
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Only digit characters are kept from the amount's string form, so a minus
                        // sign is dropped and the sign is shown only through the icon below.
                        val splitAmount = transaction.amount.toString()
                        var amountFormat = ""
                        val stringBuilder = StringBuilder()
                        for (i in splitAmount.indices) {
                            if (splitAmount[i].isDigit())
                                stringBuilder.append(splitAmount[i])
                        }

                        // Group the digits in threes from the right, separated by commas
                        val cleanAmount = stringBuilder.toString()
                        // index is always i + 1, the count of digits copied so far, so a comma
                        // follows every third digit counted from the right.
                        var index = 1
                        for (i in cleanAmount.indices) {
                            amountFormat += cleanAmount[cleanAmount.length - i - 1]
                            // The check against the last position stops a comma from being added
                            // after the leading digit. For example, 123456 builds "654,321", which
                            // reverses to "123,456"; without the check it would end as ",123,456".
                            if (index % 3 == 0 && i != cleanAmount.length - 1) {
                                amountFormat += ","
                            }
                            index++
                        }
                        // Digits were appended from right to left, so the string is reversed once
                        // to restore reading order before the suffix is added.
                        amountFormat = amountFormat.reversed()
                        amountFormat += " ریال"
                        RTLText(
                            text = amountFormat,
                            style = AppTheme.typography.contentSmall.copy(
                                color = AppTheme.colors.iGreyDark
                            )
                        )
                        // Inside this Row, the weighted spacer pushes the amount and the type
                        // title apart to the two ends of the space it is given.
                        Spacer(modifier = Modifier.weight(2f))
                        RTLText(
                            text = transaction.typeTitle,
                            style = AppTheme.typography.contentSmall.copy(
                                color = AppTheme.colors.iGreyDark
                            )
                        )
                    }
                    // The date is shown as createdAt's string form after a fixed label, without
                    // any formatting.
                    Text(
                        text = "تاریخ: ${transaction.createdAt}",
                        style = AppTheme.typography.contentVerySmall.copy(
                            color = AppTheme.colors.iTextColorNonSignificant
                        )
                    )
                }

                // A negative amount gets a downward arrow. Zero and positive amounts get an upward
                // one.
                val iconVector = if (transaction.amount < 0) Icons.Rounded.ArrowDownward
                else Icons.Rounded.ArrowUpward

                // The tint follows the same sign test as the arrow, so zero is shown in green.
                val iconTint = if (transaction.amount < 0) AppTheme.colors.iErrorColor
                else AppTheme.colors.iGreen

                Icon(
                    imageVector = iconVector,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = AppTheme.dimensions.paddingSmall)
                        .requiredSize(24.dp),
                    tint = iconTint,
                )
            }

            // hasDetail alone decides whether the divider and button are drawn. Without it, the
            // card ends after the content row.
            if (transaction.hasDetail) {
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = AppTheme.dimensions.paddingLarge,
                            vertical = AppTheme.dimensions.paddingSmall
                        ),
                    color = AppTheme.colors.iGreyLightest,
                )
                // The click lambda captures this item's transaction, so the callback always
                // receives the model that was rendered.
                CustomTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { onNavigateToDetail(transaction) },
                    color = AppTheme.colors.iBlueDark,
                    style = AppTheme.typography.contentSmall,
                    text = "جزئیات",
                )
            }
        }
    }
}
