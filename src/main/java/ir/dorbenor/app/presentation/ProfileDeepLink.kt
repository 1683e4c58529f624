/*
 * Binds a destination to a fixed deep-link URI pattern for the profile screen, with no
 * placeholders.
 */
package ir.dorbenor.app.presentation

import androidx.navigation.NavDeepLinkDslBuilder

class ProfileDeepLink : (NavDeepLinkDslBuilder) -> Unit {
    override fun invoke(navDeepLinkDslBuilder: NavDeepLinkDslBuilder) {
        navDeepLinkDslBuilder.uriPattern =
            "dorbenor://open/base/Profile"
    }
}
