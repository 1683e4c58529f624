package ir.dorbenor.debts.presentation.model

/** Why a debt item carries an alert: it can't be paid, or its fine doubles after some days. */
enum class DebtDetailItemAlertType {
    Payable,
    DoubleAfter,
}
