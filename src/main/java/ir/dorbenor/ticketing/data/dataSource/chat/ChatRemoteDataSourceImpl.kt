package ir.dorbenor.ticketing.data.dataSource.chat

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.ticketing.data.dataSource.TicketApi

/**
 * Hands each TicketApi request for one ticket's chat to ApiRunner.invokeSuspended through a
 * file-level extension function. The methods' return types are whatever invokeSuspended returns
 * for each call.
 */
class ChatRemoteDataSourceImpl(
    val ticketApi: TicketApi,
    val apiRunner: ApiRunner
) : ChatRemoteDataSource {
    override suspend fun fetchChatMessages(chatId: Int) = apiRunner.invokeSuspended { fetchChatMessagesCall(chatId) }

    override suspend fun sendNewChatMessage(chatId: Int, message: String) =
        apiRunner.invokeSuspended { sendNewChatMessageCall(chatId, message) }
}
