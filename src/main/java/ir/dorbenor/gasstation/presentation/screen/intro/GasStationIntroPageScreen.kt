/*
 * Shows the gas station intro page under a right-to-left layout: a loader while state.isLoading,
 * otherwise the title text and an enter button. The back arrow and the button only send events;
 * the view model's effects are passed with navigateUp and the navigation callback to
 * handleGasStationIntroPageEffect.
 */
package ir.dorbenor.gasstation.presentation.screen.intro

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import ir.dorbenor.core.presentation.util.collectInLaunchedEffect
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomFillButton
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageContract.Event
import ir.dorbenor.gasstation.presentation.viewmodel.intropage.GasStationIntroPageViewModel
import ir.dorbenor.mycarapp.R

/**
 * Route GasStationIntroPageScreen: shown once before the gas station map. Once it was seen, the
 * view model sends the user on to the stations (or to the city choice when no city is stored).
 */
@Composable
fun GasStationIntroPageScreen(
    viewModel: GasStationIntroPageViewModel = hiltViewModel(),
    navigateUp: () -> Unit,
    onNavigateToScreenWithPopUpInclusive: (String, String?) -> Unit,
) {
    // State drives only the loading switch below.
    val state by viewModel.state.collectAsState()
    viewModel.effect.collectInLaunchedEffect { handleGasStationIntroPageEffect(it, navigateUp, onNavigateToScreenWithPopUpInclusive) }
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
        Column(Modifier.fillMaxSize()) {
            // Back goes through the view model as OnBackPressed instead of calling navigateUp
            // directly.
            SimpleTopBar(showBackButton = true, onBackClick = { viewModel.event(Event.OnBackPressed) })
            // While loading, the loader fills the column and the enter button is not composed, so
            // OnEnterButtonClicked cannot be sent until isLoading turns false.
            if (state.isLoading) {
                CustomLoading(Modifier.fillMaxSize())
            } else {
                // weight(1f) lets the title take all free height, which pushes the button to the
                // bottom edge.
                Text(
                    stringResource(R.string.gas_station_page_title_text),
                    Modifier.weight(1f).padding(20.dp),
                    style = LocalTypography.current.title
                )
                // The button reuses the stations-list title string as its label.
                CustomFillButton(
                    text = stringResource(R.string.gas_station_list),
                    onClick = { viewModel.event(Event.OnEnterButtonClicked) },
                    modifier = Modifier.fillMaxWidth().padding(16.dp)
                )
            }
        }
    }
}
