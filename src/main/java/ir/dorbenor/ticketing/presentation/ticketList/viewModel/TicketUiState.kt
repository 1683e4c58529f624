/*
 * Holds what the ticket list screen shows: the paged list state, whether the new-ticket sheet is
 * open, and any pending navigation route.
 */
package ir.dorbenor.ticketing.presentation.ticketList.viewModel

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel

data class TicketUiState(
    val ticketListState: UiState<ResponseModel<List<TicketModel>>>,
    val isNewTicketSheetVisible: Boolean,
    val destination: String?
)
