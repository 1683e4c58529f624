/*
 * Sets the deep-link URI pattern for the add/update service screen, passing id as a query
 * placeholder.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavDeepLinkDslBuilder

object AddServiceDeepLink : Function1<NavDeepLinkDslBuilder, Unit> {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "dorbenor://open/base/AddUpdateServiceScreen?id={id}"
    }
}
