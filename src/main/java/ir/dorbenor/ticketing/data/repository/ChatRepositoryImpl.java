package ir.dorbenor.ticketing.data.repository;

import ir.dorbenor.ticketing.data.dataSource.chat.ChatRemoteDataSource;
import ir.dorbenor.ticketing.domain.repository.ChatRepository;

import util.RtlTextKt;

/**
 * Implements ChatRepository by holding the remote chat source and adds no methods.
 */
public final class ChatRepositoryImpl implements ChatRepository {
    public final ChatRemoteDataSource chatRemoteDataSource;

    public ChatRepositoryImpl(ChatRemoteDataSource chatRemoteDataSource) {
        // A null source fails here, at construction, not on later use.
        RtlTextKt.checkNotNullParameter(chatRemoteDataSource, "chatRemoteDataSource");
        this.chatRemoteDataSource = chatRemoteDataSource;
    }
}
