/*
 * Passes each chat call straight to ChatRemoteDataSource with no caching or mapping, so callers
 * get exactly what the remote source returns.
 */
package ir.dorbenor.ticketing.data.repository

import ir.dorbenor.ticketing.data.dataSource.chat.ChatRemoteDataSource
import ir.dorbenor.ticketing.domain.repository.ChatRepository

/**
 * Implements ChatRepository by holding the remote chat source.
 */
class ChatRepositoryImpl(val chatRemoteDataSource: ChatRemoteDataSource) : ChatRepository {
    /**
     * The return type is inferred from fetchChatMessages and must match ChatRepository's
     * DataResult<ResponseModel<DataModel>> to override.
     */
    override suspend fun getChatMessages(chatId: Int) = chatRemoteDataSource.fetchChatMessages(chatId)

    override suspend fun newMessage(chatId: Int, message: String) = chatRemoteDataSource.sendNewChatMessage(chatId, message)
}
