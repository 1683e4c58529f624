package ir.dorbenor.payment.presentation.resources

/** The payment screen's templates: the pay button with its amount, and the direct-debit cap. */
object PaymentStrings {
    val paymentButtonText: (String?, String?) -> String = PaymentStringsPaymentButtonText1.INSTANCE
    val directDebitMaxAmountText: (String?, String?) -> String = PaymentStringsPaymentButtonText1.INSTANCE_1
}
