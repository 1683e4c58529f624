package ir.dorbenor.payment.presentation.screen.afterpayment

import ir.dorbenor.payment.presentation.viewModel.AfterPaymentViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * A function reference to toggleDebtDetailVisibility. Invoking it always passes null as the detail
 * argument.
 */
class AfterPaymentScreenToggleDebtDetail(
    private val modifier: Int,
    private val viewModel: AfterPaymentViewModel,
) : AdaptedFunctionReference(
        0,
        viewModel,
        AfterPaymentViewModel::class.java,
        "toggleDebtDetailVisibility",
        "toggleDebtDetailVisibility(Lir/dorbenor/debts/presentation/model/DebtDetailData;)V",
        0,
    ),
    Function0<Unit> {
    override fun invoke() {
        viewModel.toggleDebtDetailVisibility(null)
    }
}
