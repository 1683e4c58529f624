/*
 * Shows the logo, optionally a retry button, and one of two update dialogs, all driven by the view
 * model's state. Effects from the view model are collected once for the screen's lifetime and
 * turned into navigation, with the "Splash" route popped inclusively, or into a browser launch. A
 * second effect sends NavigateToDestination once when the screen enters composition.
 */
package ir.dorbenor.splash.presentation.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.mycarapp.R
import ir.dorbenor.splash.presentation.viewModel.SplashContract.Effect
import ir.dorbenor.splash.presentation.viewModel.SplashContract.Event
import ir.dorbenor.splash.presentation.viewModel.SplashViewModel

/**
 * The logo while the version is checked; an update dialog when the server asks for one, a retry
 * on an error. The view model's effects leave the screen: to the next route, taking the splash off
 * the back stack, or to the market link.
 */
@Composable
fun SplashScreen(
    onNavigateToScreenWithPopUp: (String, String) -> Unit,
    onLaunchBrowser: (String) -> Unit,
    viewModel: SplashViewModel = hiltViewModel(),
) {
    // Each new state value recomposes the screen, which reads it through state.value.
    val state = viewModel.state.collectAsState()

    // Keyed on Unit, so a single collector runs for as long as the screen is composed and is not
    // restarted on recomposition.
    LaunchedEffect(Unit) {
        // Passes "Splash" as the route to pop, so after navigating the splash is no longer on the
        // back stack.
        viewModel.effect.collect { effect ->
            when (effect) {
                is Effect.NavigateToScreenWithPopUpInclusive -> onNavigateToScreenWithPopUp(effect.destination, "Splash")
                is Effect.NavigateToApplicationMarketPage -> onLaunchBrowser(effect.link)
            }
        }
    }
    // The logo shows at once, so its motion is complete on the first frame.
    LaunchedEffect(Unit) { viewModel.event(Event.NavigateToDestination) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(R.drawable.new_logo),
            contentDescription = "dorbenor logo",
            modifier = Modifier.width(170.dp).height(44.dp),
        )
        // Only an error shows the retry button, which asks the view model to fetch the version
        // status again.
        if (state.value.hasError) {
            Spacer(Modifier.height(24.dp))
            TextButton(onClick = { viewModel.event(Event.FetchVersionStatus) }) {
                Text("تلاش دوباره")
            }
        }
    }

    // A null message is shown as empty text in either dialog.
    val message = state.value.versionStatus.message.orEmpty()
    // Checked first, so when both flags are set only the forced dialog appears. Its empty dismiss
    // handler means outside taps and back do nothing, and the update button is the only action.
    if (state.value.isForceUpdateDialogVisible) {
        AlertDialog(
            onDismissRequest = {},
            text = { Text(message) },
            confirmButton = {
                TextButton(onClick = { viewModel.event(Event.OpenMarketPage) }) { Text("به\u200cروزرسانی") }
            },
        )
    } else if (state.value.isNeedsUpdateDialogVisible) {
        // The optional update can be dismissed by an outside tap, by back, or by the later button.
        // All three send NavigateToApp.
        AlertDialog(
            onDismissRequest = { viewModel.event(Event.NavigateToApp) },
            text = { Text(message) },
            confirmButton = {
                TextButton(onClick = { viewModel.event(Event.OpenMarketPage) }) { Text("به\u200cروزرسانی") }
            },
            dismissButton = {
                TextButton(onClick = { viewModel.event(Event.NavigateToApp) }) { Text("بعداً") }
            },
        )
    }
}
