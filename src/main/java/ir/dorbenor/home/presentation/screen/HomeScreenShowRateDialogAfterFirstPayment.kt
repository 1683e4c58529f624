package ir.dorbenor.home.presentation.screen

/**
 * Suspend adapter that lets a plain callback serve as a dialog's suspend confirm action.
 */
class HomeScreenShowRateDialogAfterFirstPayment(private val onShowRateDialogAfterFirstPayment: () -> Unit) :
    suspend () -> Unit {
    override suspend operator fun invoke() {
        onShowRateDialogAfterFirstPayment()
    }
}
