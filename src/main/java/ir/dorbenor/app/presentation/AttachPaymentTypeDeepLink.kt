/*
 * Sets the deep link URI pattern whose path segments fill the success and invoiceId arguments.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavDeepLinkDslBuilder

object AttachPaymentTypeDeepLink : ((NavDeepLinkDslBuilder) -> Unit) {

  override fun invoke(builder: NavDeepLinkDslBuilder) {
    builder.uriPattern = "dorbenor://open/base/PaymentType/{success}/{invoiceId}"

  }

}
