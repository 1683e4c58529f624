/*
 * Implements the event-log repository contract by holding an event logging manager, which callers
 * read directly through the public logger field.
 */
package ir.dorbenor.framework.logging.data.repository;

import ir.dorbenor.framework.logging.data.util.EventLoggingManager;
import ir.dorbenor.framework.logging.domain.repository.EventLogRepository;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class EventLogRepositoryImpl implements EventLogRepository {

    public final EventLoggingManager logger;

    public EventLogRepositoryImpl(@NotNull EventLoggingManager logger) {
        // Throws at construction if logger is null, so the field is never null afterwards.
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.logger = logger;
    }

}
