package ir.dorbenor.history.presentation.screen.widget

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ir.dorbenor.history.presentation.viewModel.HistoryContract
import ir.dorbenor.history.presentation.viewModel.HistoryViewModel

@Composable
internal fun HistoryScreenSuccessTabs(uiState: HistoryContract.State, viewModel: HistoryViewModel) {
    // The list position is both the selected index and the SetSelectedTabIndex payload, so order
    // matters.
    uiState.tabs.forEachIndexed { idx, tabData ->
        Tab(
            selected = idx == uiState.selectedTabIndex,
            onClick = { viewModel.event(HistoryContract.Event.SetSelectedTabIndex(idx)) },
            text = {
                Text(tabData.name)
            }
        )
    }
}
