/*
 * Five route kinds; @Keep preserves the constant names that JSON matching uses.
 */
package ir.dorbenor.payment.domain.entity.afterpayment

import androidx.annotation.Keep

@Keep
enum class AfterPaymentRouteType {
    Fragment ,
    Activity,
    WebView ,
    Sheet,
    Page ,
}
