package ir.dorbenor.history.presentation.screen.widget

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ir.dorbenor.history.presentation.viewModel.HistoryContract
import ir.dorbenor.history.presentation.viewModel.HistoryViewModel

@Composable
internal fun HistoryScreenSuccessTabRow(uiState: HistoryContract.State, viewModel: HistoryViewModel) {
    // selectedTabIndex indexes tabPositions, so it must be below the tab count; with no tabs, the
    // indicator lookup throws.
    TabRow(
        selectedTabIndex = uiState.selectedTabIndex,
        modifier = Modifier.fillMaxWidth(),
        backgroundColor = Color.White,
        //       this changes the current tab-> indicator colour
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                Modifier.tabIndicatorOffset(tabPositions[uiState.selectedTabIndex]),
                color = MaterialTheme.colors.primary, height = 3.dp
            )
        },
    ) {
        // The tabs are drawn from the same list as tabPositions, so the indicator sizes match the
        // tabs shown.
        HistoryScreenSuccessTabs(uiState, viewModel)
    }
}
