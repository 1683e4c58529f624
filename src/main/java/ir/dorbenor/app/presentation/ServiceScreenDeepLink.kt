/*
 * Sets a fixed deep-link URI pattern, with no placeholders, for the service screen.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavDeepLinkDslBuilder

object ServiceScreenDeepLink : Function1<NavDeepLinkDslBuilder, Unit> {
    override fun invoke(builder: NavDeepLinkDslBuilder) {
        builder.uriPattern = "dorbenor://open/base/ServiceScreen"
    }
}
