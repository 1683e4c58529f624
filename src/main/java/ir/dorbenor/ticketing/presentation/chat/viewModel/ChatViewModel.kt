/*
 * Holds the UI state of one ticket chat and updates it through the chat repository. All state
 * lives in a single MutableStateFlow, and each method changes it by copying its current value, so
 * loading, sending and the draft text change independently. Construction triggers the first load
 * from the saved "chatId" argument. Later refreshes and posts use the id or chat data that this
 * load stored, and failures restore the earlier chat state and show an error alert.
 */
package ir.dorbenor.ticketing.presentation.chat.viewModel

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.app.presentation.AlertModel
import ir.dorbenor.app.presentation.AlertType
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase
import ir.dorbenor.ticketing.domain.repository.ChatRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class ChatViewModel @Inject constructor(
    private val chatRepository: ChatRepository,
    resourceProvider: DataResultMapper,
    private val ioDispatcher: CoroutineDispatcher,
    private val showAlertUseCase: ShowAlertUseCase,
    private val savedStateHandle: SavedStateHandle,

    ) : ViewModel() {

    /**
     * The state starts with chatId 0 and no data, and chatId is replaced only when
     * fetchChatMessages finds the saved argument.
     */
    val chatUiState =
        MutableStateFlow(ChatUiState(chatId = 0, chatState = UiState.Empty, newMessage = "", isSending = false))

    /**
     * The load runs once per view model instance, so a configuration change that keeps the
     * instance does not reload the chat.
     */
    init {
        fetchChatMessages()
    }

    /**
     * Every failure path in this class reports through here, always as an Error alert.
     */
    private fun showAlert(message: String) {
        val alert = AlertModel(
            message = message,
            type = AlertType.Error,
        )
        showAlertUseCase.customAlert(alert)
    }

    fun fetchChatMessages() {
        // Without a saved "chatId", nothing happens and the state keeps chatId 0 and
        // UiState.Empty.
        savedStateHandle.get<Int>("chatId")?.let { chatId ->
            val previousState = chatUiState.value.chatState
            viewModelScope.launch {
                chatUiState.emit(
                    chatUiState.value.copy(chatId = chatId, chatState = UiState.Loading)
                )
            }
            viewModelScope.launch {
                val result = chatRepository.getChatMessages(chatId)
                println("################################################")
                // A result that is neither Error nor Success leaves the state in Loading.
                if (result is DataResult.Error) {
                    chatUiState.emit(chatUiState.value.copy(chatState = previousState))
                    showAlert(result.errorBody.errorMessage.orEmpty())
                } else if (result is DataResult.Success) {
                    chatUiState.emit(
                        chatUiState.value.copy(
                            chatState = UiState.Success(result.value)
                        )
                    )
                }
            }
        }

    }

    /**
     * The chat id comes from the loaded Success data, so the !! throws while the state is Empty or
     * Loading.
     */
    fun postMessage() {
        viewModelScope.launch {
            // isSending is set back to false on both the Error and the Success branch below.
            chatUiState.emit(chatUiState.value.copy(isSending = true))

            val chatId = chatUiState.value.chatState.value?.data?.id
            val messageText = chatUiState.value.newMessage
            val result = chatRepository.newMessage(
                chatId!!,
                messageText!!,
            )
            if (result is DataResult.Error) {
                chatUiState.emit(chatUiState.value.copy(isSending = false))
                showAlert(result.errorBody.message.orEmpty())
            } else if (result is DataResult.Success) {
                // The response replaces the whole chat state. The draft is cleared only on this
                // branch.
                chatUiState.emit(
                    chatUiState.value.copy(
                        chatState = UiState.Success(result.value),
                        isSending = false,
                        newMessage = ""
                    )
                )
            }
        }
    }

    /**
     * Unlike fetchChatMessages, this reads the id stored in the state, so if no argument was saved
     * it requests chat 0.
     */
    fun refresh() {
        viewModelScope.launch {
            // This is saved so that an error restores the earlier chat state instead of leaving
            // Loading.
            val previousState = chatUiState.value.chatState
            chatUiState.emit(chatUiState.value.copy(chatState = UiState.Loading))

            val chatId = chatUiState.value.chatId
            val result = chatRepository.getChatMessages(chatId)
            if (result is DataResult.Error) {
                chatUiState.emit(chatUiState.value.copy(chatState = previousState))
                showAlert(result.errorBody.message.orEmpty())
            } else if (result is DataResult.Success) {
                chatUiState.emit(
                    chatUiState.value.copy(
                        chatState = UiState.Success(result.value)
                    )

                )
            }
        }
    }

    /**
     * Only the draft changes here, and postMessage reads it from the state when it sends.
     */
    fun updateNewMessage(message: String) {
        viewModelScope.launch {
            chatUiState.emit(
                chatUiState.value.copy(newMessage = message)
            )
        }
    }
}
