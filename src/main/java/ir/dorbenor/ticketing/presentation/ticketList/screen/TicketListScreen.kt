/*
 * Shows support tickets with infinite scroll, keeping the paging state in the composable while
 * TicketListViewModel handles fetching, the new-ticket sheet and navigation requests. Fetched
 * pages accumulate into tickets. A loading row at the end of the list fetches the next page each
 * time it composes with a new page number, and it disappears once the list size reaches total. A
 * failed fetch swaps that row for a retry button. The sheet's send goes to postNewTicket, and any
 * destination the ViewModel publishes is cleared and then navigated to.
 */
package ir.dorbenor.ticketing.presentation.ticketList.screen

import android.annotation.SuppressLint
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.presentation.util.ConfigStatusBar
import ir.dorbenor.core.presentation.widget.CustomLoading
import ir.dorbenor.core.presentation.widget.RTLText
import ir.dorbenor.core.presentation.widget.SimpleTopBar
import ir.dorbenor.core.presentation.widget.button.CustomTextButton
import ir.dorbenor.core.theme.LocalColors
import ir.dorbenor.core.theme.LocalDimensions
import ir.dorbenor.core.theme.LocalTypography
import ir.dorbenor.ticketing.data.model.TicketModel
import ir.dorbenor.ticketing.presentation.sheet.screen.NewTicketBottomSheet
import ir.dorbenor.ticketing.presentation.ticketList.viewModel.TicketListViewModel
import kotlinx.coroutines.launch

/**
 * The support tickets, a page at a time; a ticket opens its chat, and the new-ticket sheet sends a
 * ticket whose chat then opens.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun TicketListScreen(
    navController: NavController,
    model: TicketListViewModel = hiltViewModel(),
) {
    ConfigStatusBar(true)
    val state = model.ticketUiState.collectAsState()
    // remember keeps loaded pages only while this screen stays in composition; they are not saved
    // across configuration changes.
    val tickets = remember { mutableStateOf(listOf<TicketModel>()) }
    // Int.MAX_VALUE stands for an unknown total, so the loading row shows and the first page is
    // fetched; after a success total holds the server's count.
    val total = remember { mutableStateOf(Int.MAX_VALUE) }
    // The next page to request, starting at 1. It only advances after a success, so a failed page
    // is requested again.
    val page = remember { mutableStateOf(1) }
    val failed = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()

    // Loads page.value, appends the result and advances the counter. It runs inside the loading
    // row's LaunchedEffect, so it uses that effect's coroutine and is cancelled if the row leaves
    // composition.
    val fetchNextPage: suspend () -> Unit = {
        failed.value = false
        when (val result = model.fetchTickets(page.value)) {
            is DataResult.Success -> {
                tickets.value = tickets.value + result.value.data
                // Without meta, the count loaded so far becomes the total and paging ends; for
                // example, 20 tickets loaded with no meta gives total 20, so the loading row
                // disappears.
                total.value = result.value.meta?.total ?: tickets.value.size
                // Changing page re-keys the loading row's LaunchedEffect, so if size is still
                // below total the next page loads straight away.
                page.value = page.value + 1
            }
            is DataResult.Error -> failed.value = true
        }
    }

    // Runs whenever the ViewModel publishes a new destination; the destination is cleared before
    // navigate, so the state holds no leftover route afterward.
    LaunchedEffect(state.value.destination) {
        state.value.destination?.let {
            model.resetDestination()
            navController.navigate(it)
        }
    }

    Scaffold(
        modifier = Modifier.fillMaxSize(),
        backgroundColor = LocalColors.current.iBackgroundColorLight,
        topBar = {
            SimpleTopBar(title = "پشتیبانی", showBackButton = true, onBackClick = { navController.navigateUp() })
        },
        floatingActionButton = {
            // Hidden while the sheet is open, which it would cover.
            if (!state.value.isNewTicketSheetVisible) {
                // The same toggle opens the sheet here and closes it through onOutsidePressed.
                FloatingActionButton(onClick = { model.toggleNewTicketSheetVisibility() }, backgroundColor = LocalColors.current.iWhite) {
                    NewTicketRow()
                }
            }
        },
    ) {
        Box(Modifier.fillMaxSize()) {
            LazyColumn(
                contentPadding = PaddingValues(LocalDimensions.current.paddingLarge),
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each row opens the chat route with the ticket's id and title; Uri.encode escapes
                // the title so slashes or spaces in it can't break the route's segments.
                items(tickets.value) { ticket ->
                    TicketRow(ticket) { navController.navigate("TicketingChatScreen/${ticket.id}/${Uri.encode(ticket.title)}") }
                }
                if (failed.value) {
                    item {
                        // Retry only clears failed. The loading row then re-enters composition,
                        // and its LaunchedEffect starts again and refetches the same page.
                        CustomTextButton(text = "تلاش مجدد", onClick = { failed.value = false },
                            color = LocalColors.current.iErrorColor)
                    }
                } else if (tickets.value.size < total.value) {
                    // Shown until the loaded count reaches total; while total is still
                    // Int.MAX_VALUE, this row drives the first load.
                    item {
                        CustomLoading()
                        // The loading row asks for the next page each time it shows.
                        LaunchedEffect(page.value) { fetchNextPage() }
                    }
                }
            }
            // total becomes 0 only from a meta total of 0, or from an empty first page without
            // meta; the message is then drawn over the list.
            if (total.value == 0) {
                RTLText(
                    text = "گفتگویی ثبت نشده است.",
                    modifier = Modifier.align(Alignment.Center),
                    style = LocalTypography.current.content.copy(color = LocalColors.current.iTextColorNonSignificant),
                )
            }
            // Drawn last in the Box, so it sits above the list. onSend launches postNewTicket on
            // the screen's scope, so leaving the screen cancels a send still running.
            NewTicketBottomSheet(
                isVisible = state.value.isNewTicketSheetVisible,
                onOutsidePressed = { model.toggleNewTicketSheetVisibility() },
                onSend = { scope.launch { model.postNewTicket(it) } },
            )
        }
    }
}

/**
 * A tappable card with the ticket title, and below it the Persian status and createdAt, shown as
 * given with no date formatting.
 */
@Composable
private fun TicketRow(ticket: TicketModel, onClick: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth().padding(vertical = LocalDimensions.current.paddingSmall).clickable(onClick = onClick),
        backgroundColor = LocalColors.current.iWhite,
    ) {
        Column(Modifier.padding(LocalDimensions.current.paddingLarge)) {
            RTLText(text = ticket.title, style = LocalTypography.current.button)
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                RTLText(text = ticket.statusFa, color = LocalColors.current.iBlue)
                RTLText(text = ticket.createdAt, color = LocalColors.current.iTextColorNonSignificant)
            }
        }
    }
}
