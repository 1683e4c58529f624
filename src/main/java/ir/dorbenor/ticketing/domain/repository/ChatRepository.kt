/*
 * Declares the chat contract the presentation layer calls; reading a chat and posting to it both
 * answer with a ResponseModel<DataModel> wrapped in DataResult.
 */
package ir.dorbenor.ticketing.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.ResponseModel

/**
 * A ticket's messages; ChatRepositoryImpl is the implementation.
 */
interface ChatRepository {
    suspend fun getChatMessages(chatId: Int): DataResult<ResponseModel<DataModel>>

    suspend fun newMessage(chatId: Int, message: String): DataResult<ResponseModel<DataModel>>
}
