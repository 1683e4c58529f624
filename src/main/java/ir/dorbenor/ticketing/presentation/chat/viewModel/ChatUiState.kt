/*
 * Holds the chat screen's state as one immutable value: the chat id with its load result, plus
 * draft message text and a sending flag.
 */
package ir.dorbenor.ticketing.presentation.chat.viewModel

import ir.dorbenor.core.domain.UiState
import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.ResponseModel

/**
 * As a data class, its state changes through copy(), and equality compares all four fields.
 */
data class ChatUiState(
    /**Data*/
    val chatId: Int,
    /**Ui State*/
    val chatState: UiState<ResponseModel<DataModel>>,
    //--------------------------------------------------------------
    /**Data*/
    val newMessage: String?,
    /**Ui State*/
    val isSending: Boolean

)
