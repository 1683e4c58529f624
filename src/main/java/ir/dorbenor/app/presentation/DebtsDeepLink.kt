/*
 * Sets the deep-link URI pattern for the debts screen, mapping the filterTypes, carId and secret
 * query parameters to placeholders.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavDeepLinkDslBuilder

object DebtsDeepLink : Function1<NavDeepLinkDslBuilder, Unit> {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "dorbenor://open/base/Debts?filterTypes={filterTypes}&carId={carId}&secret={secret}"
    }
}
