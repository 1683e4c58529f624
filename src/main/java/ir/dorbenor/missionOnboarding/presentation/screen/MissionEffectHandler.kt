/*
 * Turns each mission screen effect into navigation or an outside action. ClosePage pops one level.
 * The other three effects each read the do button's routeTarget and use it in one way: as a
 * navigation route, as a URL for the in-app web view (shown with no title), or as a URI for an
 * external VIEW intent.
 */
package ir.dorbenor.missionOnboarding.presentation.screen

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.navigation.NavController

import ir.dorbenor.missionOnboarding.presentation.viewmodel.MissionContract

import ir.dorbenor.app.presentation.encodeUrlAndNavigateToWebView

/**
 * navController is a provider that is called again for each effect rather than held as one
 * controller.
 */
internal class MissionEffectHandler(
    private val navController: () -> NavController,
    private val context: Context,
) {
    operator fun invoke(effect: MissionContract.Effect) {
        when (effect) {
            MissionContract.Effect.ClosePage -> navController().navigateUp()
            is MissionContract.Effect.NavigateToScreen -> navController().navigate(route = effect.doButton.routeTarget)
            is MissionContract.Effect.NavigateToWebView -> encodeUrlAndNavigateToWebView(
                url = effect.doButton.routeTarget,
                navController = navController(),
                title = null,
            )
            is MissionContract.Effect.LaunchBrowser -> {
                // startActivity throws ActivityNotFoundException when nothing on the device
                // handles the VIEW intent.
                try {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(effect.doButton.routeTarget))
                    )
                } catch (e: ActivityNotFoundException) {
                    // No app can open the link; nothing to do.
                }
            }
        }
    }
}
