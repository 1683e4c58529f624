package ir.dorbenor.ticketing.data.dataSource.chat

/**
 * Forwards a message for one ticket to TicketApi's form-encoded post.
 */
internal suspend fun ChatRemoteDataSourceImpl.sendNewChatMessageCall(
    chatId: Int,
    message: String
) =
    ticketApi.sendNewChatMessage(chatId, message)
