package ir.dorbenor.ticketing.data.dataSource.chat

/**
 * Forwards the chat id to TicketApi to load that ticket and its messages.
 */
internal suspend fun ChatRemoteDataSourceImpl.fetchChatMessagesCall(chatId: Int) =
    ticketApi.fetchChatMessages(chatId)
