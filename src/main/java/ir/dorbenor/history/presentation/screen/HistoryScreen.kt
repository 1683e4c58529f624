/*
 * Draws the history screen from HistoryViewModel's state and passes the view model's effects to
 * HistoryScreenEffectHandler, which is built from the navigation callbacks given to the screen.
 * The state picks one of three bodies under the header: a spinner while loading, a notice when
 * there are no tabs, or the tab row with the selected tab's items. A press on an item sends two
 * events in order. The first records the item's index as the tab's selected sub-item. The second
 * is the open event that openEvent picks from the item's route type.
 */
package ir.dorbenor.history.presentation.screen

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.dorbenor.core.presentation.widget.CustomHeader
import ir.dorbenor.history.presentation.model.HistoryTabItemUiModel
import ir.dorbenor.history.presentation.screen.widget.HistoryScreenSuccessTabRow
import ir.dorbenor.history.presentation.viewModel.HistoryContract
import ir.dorbenor.history.presentation.viewModel.HistoryViewModel

/**
 * The payment and inquiry history: one tab per server tab, its sub-items below. An item opens
 * what its route type says: a screen ("Page"), the dialer ("Dial") or the browser (any other).
 */
@Composable
fun HistoryScreen(
    viewModel: HistoryViewModel = hiltViewModel(),
    onNavigateToScreen: (String) -> Unit,
    onLaunchBrowser: (String) -> Unit,
    onLaunchDialer: (Uri) -> Unit,
    onBackPress: () -> Unit,
    popBackStack: (route: String, inclusive: Boolean) -> Unit,
) {
    val state by viewModel.state.collectAsState()
    // Keyed on the view model, so collection starts once per view model instance. The handler
    // captures the callbacks of the composition in which the effect started.
    LaunchedEffect(viewModel) {
        val handler = HistoryScreenEffectHandler(onLaunchBrowser, onLaunchDialer, onNavigateToScreen, onBackPress, popBackStack)
        viewModel.effect.collect { handler(it) }
    }
    Column(Modifier.fillMaxSize()) {
        CustomHeader(title = "سوابق پرداخت و استعلام", onBackPressed = { viewModel.event(HistoryContract.Event.OnBackPress) })
        when {
            state.isLoading -> CircularProgressIndicator(Modifier.padding(24.dp))
            state.tabs.isEmpty() -> Text("سابقه‌ای برای نمایش نیست.", Modifier.padding(24.dp))
            else -> {
                HistoryScreenSuccessTabRow(state, viewModel)
                // If selectedTabIndex is past the end of the tab list (for example index 3 with
                // two tabs), the Column ends here and only the header and tab row show.
                val tab = state.tabs.getOrNull(state.selectedTabIndex) ?: return@Column
                // A tab without sub-items is listed as its only item, so pressing it opens the
                // tab's own route. Otherwise each sub-item is cast to HistoryTabItemUiModel.
                val items = tab.subItems?.map { it as HistoryTabItemUiModel } ?: listOf(tab)
                LazyColumn {
                    itemsIndexed(items) { index, item ->
                        Text(
                            item.name,
                            Modifier.fillMaxWidth().clickable {
                                // The index is marked first, which makes this row bold once the
                                // state updates. Then the item's open event follows.
                                viewModel.event(HistoryContract.Event.SetSelectedSubItemIndex(index))
                                viewModel.event(openEvent(item))
                            }.padding(16.dp),
                            fontWeight = if (index == tab.selectedSubItemIndex) FontWeight.Bold else FontWeight.Normal,
                        )
                        Divider()
                    }
                }
            }
        }
    }
}

/**
 * Route types are matched exactly and case-sensitively. "Page" navigates, and "Dial" parses the
 * target into a Uri for the dialer. Every other value opens the target in the browser, so "page"
 * in lower case also falls to the browser branch.
 */
private fun openEvent(item: HistoryTabItemUiModel): HistoryContract.Event = when (item.routeType) {
    "Page" -> HistoryContract.Event.OnNavigateToScreen(item.routeTarget)
    "Dial" -> HistoryContract.Event.OnLaunchDialer(Uri.parse(item.routeTarget))
    else -> HistoryContract.Event.OnLaunchBrowser(item.routeTarget)
}
