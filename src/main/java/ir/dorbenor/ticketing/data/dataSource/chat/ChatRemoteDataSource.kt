package ir.dorbenor.ticketing.data.dataSource.chat

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.ResponseModel

/**
 * A ticket's chat on the server; ChatRepositoryImpl receives one through its constructor.
 */
interface ChatRemoteDataSource {
    suspend fun fetchChatMessages(chatId: Int): DataResult<ResponseModel<DataModel>>

    suspend fun sendNewChatMessage(chatId: Int, message: String): DataResult<ResponseModel<DataModel>>
}
