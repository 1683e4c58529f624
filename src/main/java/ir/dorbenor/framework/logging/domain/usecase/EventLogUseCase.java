/*
 * Forwards a named event with optional data to the event logging manager, reached through the held
 * repository, by handing the manager a track-event action to run across its services.
 */
package ir.dorbenor.framework.logging.domain.usecase;

import ir.dorbenor.framework.logging.data.repository.EventLogRepositoryImpl;
import ir.dorbenor.framework.logging.data.util.EventLoggingManager;
import ir.dorbenor.framework.logging.data.util.EventLoggingManager$trackEvent$1;
import ir.dorbenor.framework.logging.domain.repository.EventLogRepository;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EventLogUseCase {

    public final EventLogRepository repository;

    /**
     * Taking the implementation type here means the cast in trackEvent always succeeds.
     */
    public EventLogUseCase(EventLogRepositoryImpl repository) {
        this.repository = repository;
    }

    public final void trackEvent(@NotNull String eventName, @Nullable LinkedHashMap data) {
        // A null event name throws before anything reaches the logger.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // The interface exposes no logger, so the field is read through the implementation class.
        EventLoggingManager logger = ((EventLogRepositoryImpl) repository).logger;
        // The data map may be null and is passed along unchanged with the event name.
        logger.runMethodOfServices(new EventLoggingManager$trackEvent$1(eventName, data, 0));
    }
}
