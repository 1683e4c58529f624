/*
 * Turns one-off effects from the notifications contract into navigation. ClosePage stores a
 * saved-state flag and then goes back. A notification target is routed to a screen or a web view
 * by its route type, and all other effects are ignored.
 */
package ir.dorbenor.notifications.presentation.screen

import ir.dorbenor.notifications.presentation.NotificationsContract

class NotificationsScreenEffectHandler(
    private val setBooleanToSavedStateHandle: (key: String, value: Boolean) -> Unit,
    private val onBack: () -> Unit,
    private val onNavigateToScreen: (String) -> Unit,
    private val onNavigateToWebView: (String, String?) -> Unit
) {
    suspend operator fun invoke(effect: NotificationsContract.Effect) {
        when (effect) {
            NotificationsContract.Effect.ClosePage -> {
                // The flag is written before onBack, so it is already stored when the back
                // navigation runs.
                setBooleanToSavedStateHandle("shouldFetchCarBoxData", true)
                onBack()
            }

            is NotificationsContract.Effect.NavigateToNotificationTarget -> {
                // A route type other than these two strings, or a null or empty target, leads to
                // no navigation.
                when (effect.notification.routeType) {
                    "Activity" -> {
                        val target = effect.notification.routeTarget
                        if (!target.isNullOrEmpty()) {
                            val parameters = effect.notification.routeParameters.orEmpty()
                            // Parameters are appended straight onto the target, e.g. "Profile"
                            // plus "?id=5" gives "Profile?id=5". Null parameters add nothing.
                            onNavigateToScreen(target + parameters)
                        }
                    }

                    "WebView" -> {
                        val target = effect.notification.routeTarget
                        if (!target.isNullOrEmpty()) {
                            val parameters = effect.notification.routeParameters
                            // Unlike the Activity case, parameters are passed separately here and
                            // may be null.
                            onNavigateToWebView(target, parameters)
                        }
                    }
                }
            }

            else -> Unit
        }
    }
}
