/*
 * Lays out a payment breakdown as DetailRow entries stacked in the caller's Column, in this order:
 * header, optional service type, total, wallet credit, optional discount, and the amount to pay.
 * Every amount arrives as text the caller has already formatted, so nothing is calculated here.
 * Null arguments drop their rows outright, and the wallet row is shown or hidden by isWalletUsed
 * with an animation.
 */
package ir.dorbenor.payment.presentation.widget

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.policePenalty.presentation.widget.DetailRow

@Composable
fun ColumnScope.PaymentDetailsRows(
    isWalletUsed: Boolean,
    totalPriceText: String,
    balanceUsedAmountText: String,
    amountToPayText: String,
    discountAmountText: String? = null,
    serviceTypeText: String? // می‌تونه null بشه
) {
    // Header row with no value and an empty unit, styled as a title so it reads as the section
    // heading.
    DetailRow(
        label = "جزئیات پرداخت",
        unitText = "",
        textStyle = LocalTypography.current.title.copy(color = LocalColors.current.iGreyDarkest)
    )

    // A null serviceTypeText removes this row at once, with no animation, unlike the wallet row
    // below.
    if (serviceTypeText != null) {
        DetailRow(label = "نوع سرویس", value = serviceTypeText)
    }

    DetailRow(
        label = "مبلغ کل",
        value = totalPriceText,
        showUnit = true,
        unitText = "ریال",
        unitTextStyle = LocalTypography.current.contentSmall.copy(color = LocalColors.current.iDividerColor)
    )

    // The ColumnScope receiver makes this the ColumnScope overload of AnimatedVisibility, which by
    // default fades in and expands vertically, then shrinks back out when isWalletUsed turns
    // false.
    AnimatedVisibility(visible = isWalletUsed) {
        DetailRow(
            label = "استفاده از اعتبار",
            value = balanceUsedAmountText,
            showUnit = true,
            unitText = "ریال",
            unitTextStyle = LocalTypography.current.contentSmall.copy(color = LocalColors.current.iDividerColor)
        )
    }

    // Only null hides the discount row; an empty string still shows it, with the label and unit
    // but no amount.
    if (discountAmountText != null) {
        DetailRow(
            label = "مبلغ تخفیف",
            value = discountAmountText,
            showUnit = true,
            unitText = "ریال",
            unitTextStyle = LocalTypography.current.contentSmall.copy(color = LocalColors.current.iDividerColor)
        )
    }

    // The payable amount comes last, with a bold label and a green title style on both value and
    // unit.
    DetailRow(
        label = "مبلغ قابل پرداخت",
        value = amountToPayText,
        showUnit = true,
        unitText = "ریال",
        textStyle = LocalTypography.current.contentBold.copy(color = LocalColors.current.iGreyDarkest),
        valueTextStyle = LocalTypography.current.title.copy(color = LocalColors.current.iGreenDark),
        unitTextStyle = LocalTypography.current.title.copy(color = LocalColors.current.iGreenDark)
    )
}
