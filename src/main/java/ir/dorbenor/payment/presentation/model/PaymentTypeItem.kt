/*
 * One payment option entry with its title, description, and selected, enabled and badge flags.
 */
package ir.dorbenor.payment.presentation.model

data class PaymentTypeItem(
    val type: PaymentType,
    val title: String,
    val description: String?,
    val isSelected: Boolean,
    val isEnabled: Boolean,
    val hasBadge: Boolean
)
