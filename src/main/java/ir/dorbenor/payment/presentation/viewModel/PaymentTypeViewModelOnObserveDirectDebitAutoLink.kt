package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.core.domain.usecase.GetAuthTokenUseCase

import kotlinx.coroutines.flow.collectLatest

/**
 * Observes and updates the direct debit auto-login link.
 *
 * This method observes changes in the auto-login link for activating direct debit
 * and stores the latest link.
 *
 * */
internal suspend fun PaymentTypeViewModel.onObserveDirectDebitAutoLink() {
    (cachedLinkRepository as GetAuthTokenUseCase).run {
        // This suspends for as long as the flow keeps emitting. Each new value replaces
        // _directDebitActivateLink.
        observeLinkAndLinkExpiredTime(
            createLinkFlow = dataStore.autoLoginActivateDirectDebitPaymentLink,
            createTimeOfLinkFlow = dataStore.autoLoginActivateDirectDebitPaymentLinkCreatedTime
        ).collectLatest { _directDebitActivateLink = it }
    }
}
