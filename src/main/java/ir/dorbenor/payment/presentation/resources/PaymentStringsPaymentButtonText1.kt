/*
 * Builds a display string from a label and an amount, with the layout chosen by the switchingField
 * passed to the constructor. The companion holds ready instances for layouts 0 and 1, and any
 * other value selects the grouped-number layout.
 */
package ir.dorbenor.payment.presentation.resources

import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.jvm.internal.Lambda

class PaymentStringsPaymentButtonText1(private val switchingField: Int) :
    Lambda<String>(2),
    Function2<String?, String?, String> {
    override fun invoke(
        label: String?,
        servicePrice: String?
    ): String {
        when (switchingField) {
            0 -> {
                val actionTitle = label
                val payableAmount = servicePrice
                // Layouts 0 and 1 differ only in their fixed prefix. The parenthesised part is
                // added only when the label is non-empty, and if servicePrice is null at that
                // point it appears as the text null.
                return buildString {
                    append("پرداخت ")
                    append(
                        if (!actionTitle.isNullOrEmpty()) {
                            "($actionTitle ${payableAmount})"
                        } else {
                            ""
                        }
                    )
                }
            }

            1 -> {
                val title = label
                val amount = servicePrice
                return buildString {
                    append("سقف تراکنش: ")
                    append(
                        if (!title.isNullOrEmpty()) {
                            "($title ${amount})"
                        } else {
                            ""
                        }
                    )
                }
            }

            else -> {
                val currencyType = label
                val amount = servicePrice
                var formattedAmount = ""
                if (!amount.isNullOrEmpty()) {
                    // The pattern keeps no fraction digits, so 1500000 becomes 1,500,000, and
                    // 1234.5 becomes 1,234 under DecimalFormat's default half-even rounding.
                    val formatter: NumberFormat = DecimalFormat("#,###")
                    try {
                        formattedAmount = formatter.format(amount.toDouble())
                    } catch (e: Exception) {
                    }
                    formattedAmount = "($formattedAmount ${"ریال"})"
                }
                return "$currencyType $formattedAmount"
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE: PaymentStringsPaymentButtonText1 = PaymentStringsPaymentButtonText1(0)

        @JvmField
        val INSTANCE_1: PaymentStringsPaymentButtonText1 = PaymentStringsPaymentButtonText1(1)
    }
}
