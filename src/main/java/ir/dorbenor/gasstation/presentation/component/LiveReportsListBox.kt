/*
 * Draws the live reports tab from two inputs: the caller's reportsList only starts the view
 * model's cycling, while the rows come from the view model's own state list. Each time that shown
 * list grows, a scroll job is restarted on the remembered lazy list state.
 */
package ir.dorbenor.gasstation.presentation.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.gasstation.presentation.viewmodel.livereportbox.LiveReportsViewModel
import kotlinx.collections.immutable.ImmutableList

/** The live reports tab: the server's recent votes, shown one more every 1.5 seconds. */
@Composable
fun LiveReportsListBox(reportsList: ImmutableList<Any>, modifier: Modifier = Modifier, viewModel: LiveReportsViewModel = viewModel()) {
    // Nothing to cycle through yet: the view model's loop needs at least one report.
    LaunchedEffect(reportsList) { if (reportsList.isNotEmpty()) LiveReportsListBoxLaunch(viewModel, reportsList)() }
    // Rows are read from here, not from reportsList, so they appear only as the view model adds
    // them to its state.
    val state by viewModel.state.collectAsState()
    // The cast is unchecked because of type erasure; rows only call toString on each element, so
    // any element type draws.
    @Suppress("UNCHECKED_CAST")
    val shown = state.reportsList as ImmutableList<Any>
    val listState = rememberLazyListState()
    // derivedStateOf signals readers only when the index itself changes, and remember keeps one
    // instance across recompositions.
    val firstVisible = remember { derivedStateOf { listState.firstVisibleItemIndex } }
    // Keyed on size: each added report cancels the running scroll job and starts a new one with
    // the current list.
    LaunchedEffect(shown.size) { LiveReportsListContentScroll(shown, firstVisible, listState)() }
    Column(modifier) {
        LiveReportsListBoxTitle()
        LazyColumn(state = listState) {
            items(shown.size) { index ->
                Text(
                    text = shown[index].toString(),
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 6.dp),
                    color = LocalColors.current.iTextColor,
                    style = LocalTypography.current.contentSmall
                )
            }
        }
    }
}
