package ir.dorbenor.ticketing.presentation.ticketList.viewModel

import ir.dorbenor.core.domain.UiState

/**
 * destination is null when no navigation is pending. Otherwise it holds a route such as
 * "TicketingChatScreen/<id>/<title>".
 */
data class TicketUiState(
    val ticketListState: UiState,
    val isNewTicketSheetVisible: Boolean,
    val destination: String?
)
