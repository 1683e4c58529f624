/*
 * Handles a foreground push message by passing the route it carries to
 * navigateBasedOnFcmMessageRoute and then closing the dialog. The WebEngage flag picks where the
 * route comes from. A plain message supplies it under the data map's "route" key. A WebEngage
 * message supplies it as its CTA action link.
 */
package ir.dorbenor.app.presentation

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

import com.google.firebase.messaging.RemoteMessage

import ir.dorbenor.service.cloudMessaging.WebEngageModel

class DorbenorAppFcmRouteHandler(
    private val isMessageFromWebEngage: MutableState<Boolean>,
    private val fcmForegroundMessage: MutableState<RemoteMessage?>,
    private val navController: NavHostController,
    private val webEngageFcmForegroundMessage: MutableState<WebEngageModel?>,
    private val showFcmForegroundMessageDialog: MutableState<Boolean>
) {
    suspend operator fun invoke() {

        if (isMessageFromWebEngage.value.not()) {

                // The plain message must be non-null here. A missing "route" key skips navigation.
                fcmForegroundMessage.value!!.data["route"]?.let { route ->
                    navigateBasedOnFcmMessageRoute(
                        navController = navController,
                        route = route,
                    )
                }
        } else {
            // If the model, its CTA or the link is null, navigation is skipped.
            webEngageFcmForegroundMessage.value?.cta?.actionLink?.let { actionLink ->
                navigateBasedOnFcmMessageRoute(
                    navController = navController,
                    route = actionLink,
                )
            }
        }
        // The dialog is closed whether or not a route was found
        showFcmForegroundMessageDialog.value = false
    }
}
