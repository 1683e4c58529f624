/*
 * Drives the ticket list screen through one TicketUiState flow, which every state change replaces
 * with a copied value. Ticket pages are loaded from the repository, and each ticket's creation
 * date is rewritten as a short Persian time. fetchTickets hands that page back to its caller and
 * does not write it into the flow. New tickets are validated and then sent; failures surface as
 * error alerts through ShowAlertUseCase. A successful send closes the sheet and stores a chat
 * route in destination, which stays set until resetDestination clears it.
 */
package ir.dorbenor.ticketing.presentation.ticketList.viewModel

import android.net.Uri
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.calendar.domain.CalendarUseCase
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.model.NewTicketResponseModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel
import ir.dorbenor.ticketing.domain.repository.TicketsRepository
import ir.dorbenor.ticketing.presentation.sheet.viewModel.CustomTicketMessageValidator
import ir.dorbenor.ticketing.presentation.sheet.viewModel.CustomTicketTitleValidator
import java.text.SimpleDateFormat
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class TicketListViewModel @Inject constructor(
    private val ticketsRepository: TicketsRepository,
    private val newTicketTitleValidator: CustomTicketTitleValidator,
    private val newTicketMessageValidator: CustomTicketMessageValidator,
    companion: DataResultMapper,
    private val showAlertUseCase: ShowAlertUseCase,
    private val simpleDateFormat: SimpleDateFormat,
    private val calendarUseCase: CalendarUseCase
) : ViewModel() {

    // Stores the current state of the UI including ticket list state, new ticket sheet visibility, and destination
    val ticketUiState = MutableStateFlow(TicketUiState(UiState.Empty, false, null))

    init {
            viewModelScope.launch {
                // The list starts in Loading, and nothing in this class ever sets a Success value
                // for ticketListState.
                ticketUiState.emit(ticketUiState.value.copy(ticketListState = UiState.Loading))
            }
    }
    // Fetches tickets with pagination and formats the dates to be displayed in the UI
    suspend fun fetchTickets(page: Int): DataResult<ResponseModel<List<TicketModel>>> {
        // Any error details from the repository are dropped here, and the caller gets an empty
        // ApiErrorBody instead.
        return when (val result = ticketsRepository.fetchTicketList(page)) {
            is DataResult.Error -> DataResult.Error(ApiErrorBody())
            is DataResult.Success -> {
                // An empty page is passed through as it is, so no dates are parsed.
                val updatedResponse = if (result.value.data.isNotEmpty()) {
                    val updatedList = result.value.data.map {
                        // createdAt must match the pattern of the injected SimpleDateFormat, or
                        // parse throws ParseException and the whole fetch fails.
                        val date = simpleDateFormat.parse(it.createdAt)
                        // The Date is turned into epoch milliseconds, and the formatted Persian
                        // time replaces the raw server string.
                        it.copy(createdAt = calendarUseCase.convertGregorianToShortPersianTime(
                            date.time))
                    }
                    // The original meta is kept, so paging information still matches the converted
                    // list.
                    ResponseModel(updatedList, result.value.meta)
                } else {
                    result.value
                }
                DataResult.Success(updatedResponse)
            }
        }
    }
    // Sends a new ticket to the backend and handles the response or error
    suspend fun postNewTicket(newTicketModel: NewTicketModel) {
        // Each validator returns a pair in which first being true means invalid and second holds
        // the alert text.
        val titleValidateResult = newTicketTitleValidator(newTicketModel.title)
        val messageValidateResult = newTicketMessageValidator(newTicketModel.message)
        // The title is checked first, so at most one alert is shown, even when both fields fail.
        if (titleValidateResult.first) {
            showAlert(titleValidateResult.second)
            return
        } else if (messageValidateResult.first) {
            showAlert(messageValidateResult.second)
            return
        }
        return when (
            val result = ticketsRepository.sendNewTicket(
                NewTicketModel(
                    title = newTicketModel.title,
                    message = newTicketModel.message
                )
            )
        ) {
            is DataResult.Error -> {
                // On failure the list state goes back to Empty, while the sheet stays open.
                ticketUiState.emit(
                    ticketUiState.value.copy(
                        ticketListState = UiState.Empty
                    )
                )
                // The alert text is the body's message, then errorMessage, and a fixed fallback
                // string when both are null.
                showAlert(result.errorBody.message ?: result.errorBody.errorMessage ?: "خطا در نمایش لیست تیکت ها")
            }

            is DataResult.Success -> {
                // This unchecked cast throws ClassCastException if the repository returns any
                // other success type.
                val response = result.value as NewTicketResponseModel
                // The title is URI-encoded so it fits in a single route segment; for example, a
                // title of "a/b" becomes "a%2Fb", and a space becomes "%20".
                ticketUiState.emit(
                    ticketUiState.value.copy(
                        isNewTicketSheetVisible = false,
                        destination = "TicketingChatScreen/${response.data.id}/${Uri.encode(response.data.title)}"
                    )
                )
            }
        }
    }
    // Shows an alert with the provided message to the user
    private fun showAlert(message: String) {
        showAlertUseCase.customAlert(
            AlertModel(
                message = message,
                type = AlertType.Error
            )
        )
    }
    // Toggles the visibility of the new ticket sheet
    fun toggleNewTicketSheetVisibility() {
        // emit is a suspend function, so plain callers launch it in viewModelScope.
        viewModelScope.launch {
            ticketUiState.emit(
                ticketUiState.value.copy(isNewTicketSheetVisible = !ticketUiState.value.isNewTicketSheetVisible)
            )
        }
    }
    // Clears the pending navigation destination
    fun resetDestination() {
        viewModelScope.launch {
            ticketUiState.emit(
                ticketUiState.value.copy(destination = null)
            )
        }
    }
}
