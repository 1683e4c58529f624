/*
 * Wraps the view model's debt-detail toggle as a zero-argument callback that always passes null as
 * its argument.
 */
package ir.dorbenor.payment.presentation.screen.afterpayment

import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel

class AfterPaymentScreenToggleDebtDetail(
    private val modifier: Int,
    private val viewModel: AfterPaymentViewModel,
) : Function0<Unit> {
    override fun invoke() {
        viewModel.toggleDebtDetailVisibility(null)
    }
}
