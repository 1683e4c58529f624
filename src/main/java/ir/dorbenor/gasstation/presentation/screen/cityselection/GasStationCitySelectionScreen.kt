/*
 * Shows the city list for the gas station pages under a right-to-left layout: a prompt row, one
 * row per city, then a confirm button. Taps become events on the view model, and its effects are
 * passed, together with closeAfterSubmit and the two navigation callbacks, to
 * handleGasStationCitySelectionEffect.
 */
package ir.dorbenor.gasstation.presentation.screen.cityselection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.gasstation.presentation.component.cityselection.GasStationCity
import ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionContract.Event
import ir.dorbenor.gasstation.presentation.viewmodel.cityselection.GasStationCitySelectionViewModel

/**
 * Route GasStationCitySelectionScreen?closeAfterSubmit={closeAfterSubmit}: the cities of the gas
 * station map; confirming stores the city, then goes back (closeAfterSubmit) or opens the stations.
 */
@Composable
fun GasStationCitySelectionScreen(
    closeAfterSubmit: Boolean?,
    viewModel: GasStationCitySelectionViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    onNavigateToScreenWithPopUpInclusive: (String, String?) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    // Each effect is handed on with closeAfterSubmit and both navigation callbacks.
    viewModel.effect.collectInLaunchedEffect {
        handleGasStationCitySelectionEffect(it, navigateUp, closeAfterSubmit, onNavigateToScreenWithPopUpInclusive)
    }
    // Forces right-to-left for everything below, whatever the device's locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(Modifier.fillMaxSize()) {
            SimpleTopBar(showBackButton = true, onBackClick = { viewModel.event(Event.OnBackPressed) })
            // weight(1f) lets the list take the space left over, keeping the confirm button at the
            // bottom however many cities there are.
            LazyColumn(Modifier.weight(1f)) {
                item { GasStationCitySelectionPleaseChoose() }
                // A row is marked by comparing ids, so a city object rebuilt with the same id
                // still shows as chosen.
                items(state.cities) { city ->
                    GasStationCity(city = city, selected = city.id == state.selectedCity?.id) { viewModel.event(Event.OnSelectCity(it)) }
                }
            }
            // Disabled until a city is picked, so this button never sends OnConfirmPressed while
            // selectedCity is null.
            CustomFillButton(
                text = "تایید",
                onClick = { viewModel.event(Event.OnConfirmPressed) },
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                enabled = state.selectedCity != null
            )
        }
    }
}
