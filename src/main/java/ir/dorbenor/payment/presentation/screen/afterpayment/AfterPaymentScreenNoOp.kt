/*
 * Provides one shared zero-argument callback whose invoke does nothing.
 */
package ir.dorbenor.payment.presentation.screen.afterpayment

import kotlin.jvm.internal.Lambda

object AfterPaymentScreenNoOp : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {}
}
