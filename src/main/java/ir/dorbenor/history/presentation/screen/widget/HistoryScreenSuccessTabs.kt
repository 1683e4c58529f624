package ir.dorbenor.history.presentation.screen.widget

import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import ir.dorbenor.history.presentation.viewModel.HistoryIntend
import ir.dorbenor.history.presentation.viewModel.HistoryState
import ir.dorbenor.history.presentation.viewModel.HistoryViewModel

@Composable
internal fun HistoryScreenSuccessTabs(uiState: HistoryState, viewModel: HistoryViewModel) {
    // A null state or data list draws no tabs. The list position is both the selected index and
    // the ChangeTab payload, so order matters.
    uiState.tabList.value?.data?.forEachIndexed { idx, tabData ->
        Tab(
            selected = idx == uiState.currentTabIdx,
            onClick = { viewModel.interceptIntend(HistoryIntend.ChangeTab(idx)) },
            text = {
                Text(tabData.text)
            }
        )
    }
}
