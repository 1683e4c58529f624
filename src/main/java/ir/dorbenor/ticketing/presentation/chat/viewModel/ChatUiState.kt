package ir.dorbenor.ticketing.presentation.chat.viewModel

import ir.dorbenor.core.domain.UiState

/**
 * All fields are val, so updates need copy(); equality compares every field.
 */
data class ChatUiState(
    /**Data*/
    val chatId: Int,
    /**Ui State*/
    val chatState: UiState,
    //--------------------------------------------------------------
    /**Data*/
    val newMessage: String?,
    /**Ui State*/
    val newMessageState: Boolean

)
