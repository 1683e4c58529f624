/*
 * Suspend function that invokes the supplied car-info callback once; its body never suspends.
 */
package ir.dorbenor.payment.presentation.widget.afterpayment

internal suspend fun topDebtItemConfirmCarInfoSecond(onConfirmOrUpdateCarInfoPressedCallBack:()->Unit) {
    onConfirmOrUpdateCarInfoPressedCallBack()
}
