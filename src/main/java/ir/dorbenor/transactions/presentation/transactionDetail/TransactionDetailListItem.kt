/*
 * Renders one transaction as a raised card with rounded corners. A small plate for the car, shown
 * only when there is one, sits beside a right-aligned column. That column holds the title, the
 * price with thousands separators and a rial suffix, the status, the creation time and an optional
 * description. Data only flows from the Data model into the text widgets, and nothing is stored or
 * changed, so the same model always draws the same card.
 */
package ir.dorbenor.transactions.presentation.transactionDetail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.UiConstant
import ir.dorbenor.core.presentation.model.LicenseSize
import ir.dorbenor.core.presentation.model.LicenseStyle
import ir.dorbenor.core.presentation.widget.LicenseComponent
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.theme.AppTheme
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.transactions.domain.entity.Data

/**
 * Stateless composable that redraws whenever the caller passes a different Data instance.
 */
@Composable
fun TransactionDetailListItem(
    model: Data
) {
    val shape = RoundedCornerShape(UiConstant.BorderRadiusMedium)
    val cardColor = LocalColors.current.iWhite
    // The outer padding spaces cards apart in a list, while the Column's own padding keeps the
    // content off the card's edge.
    Card(
        modifier = Modifier.padding(
            horizontal = LocalDimensions.current.paddingLarge,
            vertical = LocalDimensions.current.paddingSmall
        ),
        shape = shape,
        backgroundColor = cardColor,
        elevation = 8.dp
    ) {
        Column(
            modifier = Modifier.padding(AppTheme.dimensions.paddingLarge),
            verticalArrangement = Arrangement.SpaceEvenly,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // With no car the plate is skipped, but the following spacer still draws, so the
                // text column starts after a blank gap.
                model.car?.let {
                    LicenseComponent(
                        license = it.license,
                        size = LicenseSize.Small,
                        style = LicenseStyle.Minimal
                    )
                }
                // requiredWidth keeps this gap at its full size even when the Row is short on
                // space.
                Spacer(modifier = Modifier.requiredWidth(AppTheme.dimensions.paddingLarge))
                Column(
                    verticalArrangement = Arrangement.SpaceEvenly,
                    horizontalAlignment = Alignment.End
                ) {
                    RTLText(
                        text = model.title,
                        style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDarkest)
                    )

                    // Group the price digits in threes with commas
                    var input = model.servicePrice.toString()
                    var n = ""
                    var cnt = 1
                    // Walks the digits from last to first and appends a comma after every third
                    // one unless that digit is the leftmost. For 1234567 it builds "765,432,1",
                    // and for 123 the third digit is index 0, so no comma is added.
                    for (i in input.indices) {
                        n += input[input.length - i - 1]
                        if (cnt % 3 == 0 && input.length - i - 1 != 0) {
                            n += ","
                        }
                        cnt++
                    }
                    // Reversing the built string puts the digits back in order, so "765,432,1"
                    // becomes "1,234,567".
                    input = StringBuilder(n).reverse().toString()
                    RTLText(
                        text = "$input ریال",
                        style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDark)
                    )

                    // A canceled transaction ignores statusFa and shows a fixed label in red, and
                    // any other transaction shows statusFa in grey.
                    RTLText(
                        text = if (model.isCanceled) "بازگشت وجه(پرداخت شده)" else model.statusFa,
                        style = AppTheme.typography.contentSmall.copy(color = if (model.isCanceled) Color.Red else AppTheme.colors.iGreyDark),
                    )

                    RTLText(
                        text = model.createdAt,
                        style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDark)
                    )

                    // isNullOrBlank skips the divider and the description when the value is null,
                    // empty or only whitespace.
                    if (!model.description.isNullOrBlank()) {
                        Divider(
                            modifier = Modifier.padding(
                                vertical = AppTheme.dimensions.paddingSmall,
                                horizontal = 0.dp
                            ), color = AppTheme.colors.iGreyLightest
                        )

                        RTLText(
                            text = model.description,
                            modifier = Modifier.fillMaxWidth(),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.contentSmall.copy(color = AppTheme.colors.iGreyDark)
                        )
                    }

                }
            }
        }
    }
}
