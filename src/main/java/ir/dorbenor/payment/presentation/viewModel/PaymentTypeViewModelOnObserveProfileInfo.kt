package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.payment.presentation.model.DirectDebitStatus

/**
 * Observes and processes the profile information of the user.
 *
 * This method processes user profile data and updates the UI state accordingly.
 * It also handles warning conditions based on the user's direct debit settings.
 * */
internal suspend fun PaymentTypeViewModel.onObserveProfileInfo(it: DataResult<Profile>) {
    // Any non-success result returns early and leaves the UI state as it was.
    if (it !is DataResult.Success) return

    val profile =  it.value
    // A null directDebitAmount becomes 0; the warning below treats a missing limit as no limit
    // and stays hidden.
    val directDebitStatus = DirectDebitStatus(
        isActivated = profile.directDebitActivated,
        maxTransactionAmount = profile.directDebitAmount ?: 0
    )
    _uiState.emit(
        _uiState.value.copy(
            directDebitStatus = directDebitStatus
        )
    )
    //update payment type list
    updatePaymentTypeList(directDebitStatus)

    //warning box
    val invoicePrice =  _uiState.value.paymentRequiredData.value?.amountToPay
    // Shown only when the price is known, direct debit is active and a limit is set. A price
    // equal to the limit does not count, e.g. 500 with a limit of 500.
    updateWarningBoxStatus(
            message = "مبلغ پرداختی از سقف تراکنش پرداخت مستقیم شما بیش‌تر است.\n" +
                    "برای تغییر سقف تراکنش می‌توانید به بخش تنظیمات «پرداخت مستقیم» در منوی اصلی مراجعه کنید.",
            isVisible = (invoicePrice != null) && (directDebitStatus.isActivated) &&
                    (profile.directDebitAmount != null) &&
                    (invoicePrice > directDebitStatus.maxTransactionAmount)
        )
}
