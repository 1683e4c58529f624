/*
 * Lays out the gas station screen. The top bar stacks a nav bar, mode tabs, a search box, the map
 * and, in list mode only, a title box with the super-petrol filter. The body is
 * GasStationContentList, and snackbars come from the given host state. Every shown value is read
 * from uiState and every action is forwarded to a callback, so a change appears only after the
 * caller updates uiState.
 */
package ir.dorbenor.map.presentation.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import ir.dorbenor.map.presentation.component.SearchBox
import ir.dorbenor.map.presentation.model.GasStationMode
import ir.dorbenor.map.presentation.model.GasStationUiModel
import ir.dorbenor.map.presentation.viewmodel.GasStationContract
import ir.dorbenor.mycarapp.R

@Composable
fun GasStationContentScaffold(
    mode: GasStationMode,
    uiState: GasStationContract.State,
    stations: LazyPagingItems<GasStationUiModel>,
    snackBarHostState: SnackbarHostState,
    onBackPressed: () -> Unit,
    onTabClicked: (GasStationMode) -> Unit,
    onQueryChange: (String) -> Unit,
    onPermissionClicked: () -> Unit,
    onMarkerClicked: (String) -> Unit,
    onSuperFilterClicked: () -> Unit,
    onGasStationClicked: (GasStationUiModel) -> Unit,
    onNavigationClicked: (GasStationUiModel) -> Unit,
    onReportClicked: (GasStationUiModel) -> Unit,
) {
    // statusBarsPadding keeps the whole scaffold, top bar included, below the system status bar.
    Scaffold(
            topBar = {
                Column {
                    NavBar(
                            title = stringResource(R.string.gas_station_page_title_text),
                            onBack = onBackPressed
                    )
                    GasStationHeader(
                            mode = mode,
                            onTab = onTabClicked,
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // The box shows uiState.query rather than local text, so typed characters
                    // appear only once onQueryChange has fed them back into the state.
                    SearchBox(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            hint = stringResource(R.string.gas_station_search_station_title),
                            query = uiState.query,
                            onQueryChange = onQueryChange
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    // Position, markers and the refresh value all come from uiState. A marker tap
                    // reports its String key through onMarkerClicked.
                    NeshanMap(
                            modifier = Modifier.padding(horizontal = 20.dp),
                            refresh = uiState.refresh,
                            lat = uiState.lat,
                            long = uiState.long,
                            markers = uiState.mapMarkers,
                            onPermissionClicked = onPermissionClicked,
                            onMarkerClicked = onMarkerClicked
                    )
                    if (mode == GasStationMode.GAS_STATION_LIST) {
                        // includeSuperPetrol drives both the switch and the sort label: true picks
                        // the super-gas label and false picks the distance label. The toggle
                        // callback carries no value, so the new state has to come back through
                        // uiState.
                        TitleBox(
                                modifier = Modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp),
                                title = stringResource(R.string.gas_station_page_title_text),
                                sortTitle = if (uiState.includeSuperPetrol) stringResource(R.string.gas_station_sorted_by_super_gas_title) else stringResource(R.string.gas_station_sorted_by_distance_title),
                                filterTitle = stringResource(R.string.gas_station_just_super_gas),
                                checked = uiState.includeSuperPetrol,
                                onCheckedChange = onSuperFilterClicked)
                    }
                }
            },
            content = { paddingValues ->
                GasStationContentList(
                        mode = mode,
                        stations = stations,
                        uiState = uiState,
                        onGasStationClicked = onGasStationClicked,
                        onNavigationClicked = onNavigationClicked,
                        onReportClicked = onReportClicked)
            },
            snackbarHost = {
                SnackbarHost(hostState = snackBarHostState)
            },
            modifier = Modifier.statusBarsPadding()
    )
}
