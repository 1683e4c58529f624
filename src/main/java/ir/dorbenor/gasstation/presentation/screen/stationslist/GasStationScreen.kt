/*
 * Shows the main gas station page under a right-to-left layout. The top bar holds back, the chosen
 * city and the two tabs; the body is either the live reports box or a lazy list with search, a
 * map, a super-petrol filter and the paged stations. All taps go through one remembered dispatcher
 * into viewModel.event, and every effect goes to handleGasStationEffect along with the snackbar
 * host, permission state, launcher and dispatcher.
 */
package ir.dorbenor.gasstation.presentation.screen.stationslist

import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.util.noRippleClickable
import ir.dorbenor.core.presentation.widget.CustomDialog
import ir.dorbenor.core.presentation.widget.SimpleCheckBox
import ir.dorbenor.core.presentation.widget.TextInput
import ir.dorbenor.core.presentation.widget.map.NeshanMap
import ir.dorbenor.core.presentation.widget.navbar.NavBar
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.gasstation.presentation.component.LiveReportsListBox
import ir.dorbenor.gasstation.presentation.component.stationslist.GasStationHeader
import ir.dorbenor.gasstation.presentation.component.stationslist.GasStationListItemLambda
import ir.dorbenor.gasstation.presentation.model.GasStationMode
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationContract.Event
import ir.dorbenor.gasstation.presentation.viewmodel.GasStationViewModel
import ir.dorbenor.mycarapp.R

/** Route GasStationScreen: tabs (stations list, live reports), search, map with markers, super-petrol filter. */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun GasStationScreen(
    onBack: () -> Unit,
    onNavigateToScreen: (String) -> Unit,
    viewModel: GasStationViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // The paging flow lives in state; collecting it here gives item access and load states, and
    // reading an item near the end asks the pager for the next page.
    val stations = state.stations.collectAsLazyPagingItems()
    val context = LocalContext.current
    val snackBarHostState = remember { SnackbarHostState() }
    // remember keyed on viewModel gives one stable lambda, so children and the effect handler
    // receive the same dispatcher on every recomposition.
    val dispatcher: (Event) -> Unit = remember(viewModel) { { viewModel.event(it) } }
    // Both coarse and fine location are asked for; allPermissionsGranted is true only when each of
    // them is granted.
    val permissionState = rememberMultiplePermissionsState(
        listOf(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
    )
    // The launcher's result goes to PermissionResultIgnorer; the page reacts to grants through the
    // LaunchedEffect keyed on allPermissionsGranted below.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), PermissionResultIgnorer)
    // Once the permissions are granted (now or on a later return to the page) the position is asked for.
    LaunchedEffect(permissionState.allPermissionsGranted) { getLocationIfAllPermissionsGranted(permissionState, context, dispatcher) }
    // Every effect is passed with the navigation callbacks, context, snackbar host, permission
    // state, launcher and dispatcher.
    viewModel.effect.collectInLaunchedEffect {
        handleGasStationEffect(it, onBack, onNavigateToScreen, context, snackBarHostState, permissionState, launcher, dispatcher)
    }

    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Scaffold(
            scaffoldState = rememberScaffoldState(snackbarHostState = snackBarHostState),
            snackbarHost = { SnackbarHost(it) },
            topBar = {
                Column {
                    // Back is sent as an event, not to onBack directly; onBack is reached only
                    // through the effect handler.
                    NavBar(title = stringResource(R.string.gas_station_page_title_text), onBack = { dispatcher(Event.OnBackPressed) })
                    // The chosen city's name doubles as a button, without ripple, that sends
                    // OnSelectedCityPressed.
                    Text(
                        text = state.selectedCity.name,
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 4.dp)
                            .noRippleClickable { dispatcher(Event.OnSelectedCityPressed) },
                        color = LocalColors.current.iBlue,
                        style = LocalTypography.current.contentSmallBold
                    )
                    // The header only reports the tapped mode; the tab shown follows
                    // state.gasStationMode, not the tap itself.
                    GasStationHeader(mode = state.gasStationMode, onModeChange = { dispatcher(Event.OnTabbedClicked(it)) })
                }
            },
        ) { padding ->
            if (state.gasStationMode == GasStationMode.REPORT_GAS_STATION) {
                // The live reports box gets state.liveVotes; switching back to the list tab
                // removes it from composition.
                LiveReportsListBox(reportsList = state.liveVotes, modifier = Modifier.padding(padding).fillMaxSize())
            } else {
                // Search, map and filter rows are items of the same lazy list as the stations, so
                // they scroll away with it.
                LazyColumn(
                    modifier = Modifier.padding(padding).fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    item {
                        // The field shows state.query, so a typed character appears only after the
                        // view model puts it back into state.
                        TextInput(
                            value = state.query,
                            onValueChange = { dispatcher(Event.OnQueryChanged(it)) },
                            modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp),
                            placeholder = { Text(stringResource(R.string.gas_station_search_station_title)) },
                            singleLine = true
                        )
                    }
                    item {
                        // The map is fed position, markers and a refresh value from state; its
                        // permission button and marker taps come back as events, a marker by its
                        // gasStationId.
                        NeshanMap(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            refresh = state.refresh,
                            lat = state.lat,
                            long = state.long,
                            markers = state.mapMarkers,
                            onPermissionClicked = { dispatcher(Event.OnPermissionClicked) },
                            onMarkerClicked = { dispatcher(Event.OnMarkerClicked(it.gasStationId)) }
                        )
                    }
                    item {
                        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
                            // The caption is chosen by the same includeSuperPetrol flag the
                            // checkbox shows, so the two always agree.
                            Text(
                                text = stringResource(if (state.includeSuperPetrol) R.string.gas_station_sorted_by_super_gas_title else R.string.gas_station_sorted_by_distance_title),
                                modifier = Modifier.weight(1f),
                                color = LocalColors.current.iGrey6B,
                                style = LocalTypography.current.contentVeryVerySmall
                            )
                            // The click sends no value; the checkbox's checked state comes back
                            // only through state.includeSuperPetrol.
                            SimpleCheckBox(
                                checked = state.includeSuperPetrol,
                                onClick = { dispatcher(Event.OnSuperFilterCLicked) },
                                size = 18,
                                text = stringResource(R.string.gas_station_just_super_gas)
                            )
                        }
                    }
                    // Null entries are skipped; GasStationListItemLambda builds the row and the
                    // trailing () draws it.
                    items(stations.itemCount) { index ->
                        stations[index]?.let { station ->
                            GasStationListItemLambda(
                                Modifier.padding(horizontal = 20.dp), station, state.includeSuperPetrol,
                                { dispatcher(Event.OnGasStationClicked(it)) },
                                { dispatcher(Event.OnNavigationClicked(it)) }
                            )()
                        }
                    }
                    // The loader wins over the empty message: a first load with zero items shows
                    // the loader, and only a finished load with itemCount 0 shows
                    // gasStationEmptyListItem.
                    if (stations.loadState.refresh is LoadState.Loading || stations.loadState.append is LoadState.Loading) {
                        item(content = gasStationLoadingItem)
                    } else if (stations.itemCount == 0) {
                        item(content = gasStationEmptyListItem)
                    }
                }
            }
        }
        // The dialog sits outside the scaffold and is drawn over it while the flag is set.
        if (state.isTurnOnLocationDialogVisible) {
            // Both dismiss and confirm clear the flag first; confirm then opens the system
            // location settings screen.
            CustomDialog(
                description = "برای یافتن جایگاه‌های نزدیک، موقعیت مکانی را روشن کنید",
                onDismiss = { dispatcher(Event.SetTurnOnLocationDialogVisibility(false)) },
                onConfirm = {
                    dispatcher(Event.SetTurnOnLocationDialogVisibility(false))
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                },
                showConfirmButton = true
            )
        }
    }
}
