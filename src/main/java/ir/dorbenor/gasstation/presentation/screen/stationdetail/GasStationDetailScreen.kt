/*
 * Shows one gas station: loads it by id when the screen starts or the id changes, then draws a
 * scaffold with a top bar, the station content and a bottom bar holding a navigation button and a
 * report button. The report button opens a dialog held in local state, whose answer goes straight
 * to viewModel.vote. Effects are handed to handleGasStationDetailEffect with the nav controller
 * provider, the context and the snackbar host state.
 */
package ir.dorbenor.gasstation.presentation.screen.stationdetail

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.presentation.widget.button.CustomOutlinedButton
import ir.dorbenor.gasstation.presentation.component.GasStationDialog
import ir.dorbenor.gasstation.presentation.component.gasStationDetailScaffoldContent
import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailContract
import ir.dorbenor.gasstation.presentation.viewmodel.stationdetail.GasStationDetailViewModel

/** Route GasStationDetailScreen/{id}: the station, a button to route there, and the super-petrol report. */
@Composable
fun GasStationDetailScreen(
    gasStationId: String,
    viewModel: GasStationDetailViewModel = hiltViewModel(),
    navController: () -> NavController,
) {
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    // One host state is shared by the scaffold and the effect handler, so messages the handler
    // shows land in this scaffold's snackbar host.
    val snackBarHostState = remember { SnackbarHostState() }
    // Dialog visibility lives only in composition, not in the view model; plain remember resets it
    // to hidden when the activity is recreated.
    var showDialog by remember { mutableStateOf(false) }
    // loadGasStation runs again, in a new coroutine, only when gasStationId changes; recomposition
    // alone does not reload.
    LaunchedEffect(gasStationId) { loadGasStation(viewModel, gasStationId) }
    viewModel.effect.collectInLaunchedEffect { handleGasStationDetailEffect(it, navController, context, snackBarHostState) }

    // This station is used only after isLoading turns false, since the bottom bar, including the
    // report button that opens the dialog, is hidden until then.
    val station = state.gasStation
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            topBar = {
                SimpleTopBar(showBackButton = true, onBackClick = { viewModel.event(GasStationDetailContract.Event.OnBackPressed) })
            },
            snackbarHost = { SnackbarHost(it) },
            scaffoldState = androidx.compose.material.rememberScaffoldState(snackbarHostState = snackBarHostState),
            bottomBar = {
                if (!state.isLoading) {
                    Row(Modifier.fillMaxWidth().padding(8.dp)) {
                        // The coordinates are read from the station at tap time and sent as an
                        // event, which the view model turns into an effect.
                        CustomFillButton(
                            text = station.navigationButton.title,
                            onClick = { viewModel.event(GasStationDetailContract.Event.OnNavigationClicked(station.latitude, station.longitude)) },
                            modifier = Modifier.weight(1f).padding(8.dp)
                        )
                        CustomOutlinedButton(
                            text = station.reportButton.title,
                            onClick = { showDialog = true },
                            modifier = Modifier.weight(1f).padding(8.dp)
                        )
                    }
                }
            },
            content = if (state.isLoading) { _ -> CustomLoading(Modifier.fillMaxSize()) } else gasStationDetailScaffoldContent(station)
        )
        if (showDialog) {
            // The dialog is hidden first; the vote then goes straight to viewModel.vote rather
            // than through event().
            GasStationDialog(onDismiss = { showDialog = false }, gasStation = station) { gasStation, isExist ->
                showDialog = false
                viewModel.vote(gasStation, isExist)
            }
        }
    }
}
