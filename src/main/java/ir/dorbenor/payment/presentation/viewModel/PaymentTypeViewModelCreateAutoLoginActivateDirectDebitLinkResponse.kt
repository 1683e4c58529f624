package ir.dorbenor.payment.presentation.viewModel

import ir.dorbenor.core.data.repository.AutoLoginRepositoryImpl
import ir.dorbenor.core.domain.entity.autoLogin.AutoLoginBody

/**
 * Creates a link to activate direct debit.
 * */
internal suspend fun PaymentTypeViewModel.createAutoLoginActivateDirectDebitLinkResponse(
    autoLoginBody: AutoLoginBody,
) = (autoLoginRepository as AutoLoginRepositoryImpl).createAutoLoginActivateDirectDebitPaymentLink(autoLoginBody)
