/*
 * Routes each HistoryContract effect to one of five callbacks passed in by the caller, so the
 * handler holds no navigation or launch logic itself. Because it implements the function type
 * (HistoryContract.Effect) -> Unit, an instance can be passed wherever an effect consumer lambda
 * is expected.
 */
package ir.dorbenor.history.presentation.screen

import android.net.Uri

import ir.dorbenor.history.presentation.viewModel.HistoryContract

class HistoryScreenEffectHandler(
    private val onLaunchBrowser: (String) -> Unit,
    private val onLaunchDialer: (Uri) -> Unit,
    private val onNavigateToScreen: (String) -> Unit,
    private val onBackPress: () -> Unit,
    private val popBackStack: (route: String, inclusive: Boolean) -> Unit,
) : (HistoryContract.Effect) -> Unit {

    override operator fun invoke(effect: HistoryContract.Effect) {
        when (effect) {
            is HistoryContract.Effect.LaunchBrowser -> {
                onLaunchBrowser(effect.link)
            }

            is HistoryContract.Effect.LaunchDialer -> {
                onLaunchDialer(effect.uri)
            }

            is HistoryContract.Effect.NavigateToScreen -> {
                onNavigateToScreen(effect.routeTarget)
            }

            // NavigateUp is an object with no data, so it is matched by equality instead of an is
            // check, and it maps to the no-argument back-press callback.
            HistoryContract.Effect.NavigateUp -> {
                onBackPress()
            }

            is HistoryContract.Effect.PopBackStack -> popBackStack(effect.route, effect.inclusive)
        }
    }
}
