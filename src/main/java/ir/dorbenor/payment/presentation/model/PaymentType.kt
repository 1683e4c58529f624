package ir.dorbenor.payment.presentation.model

/** The ways the payment-type screen offers to pay an invoice. */
enum class PaymentType {
    DirectDebit,
    Ipg,
    Wallet,
}
