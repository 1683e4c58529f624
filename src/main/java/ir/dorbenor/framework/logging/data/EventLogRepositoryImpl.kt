package ir.dorbenor.framework.logging.data

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent
import ir.dorbenor.framework.logging.domain.EventLogRepository

class EventLogRepositoryImpl(
    googleAnalyticsLogger: LoggingEvent,
    appMetricaLogger: LoggingEvent,
    metrixLogger: LoggingEvent,
    val sentryLogger: LoggingEvent,
    webEngageLogger: LoggingEvent
) : EventLogRepository {

    /**
     * Filled once in init; list order is the order in which runMethodOfServices reaches each
     * service.
     */
    val loggers = arrayListOf<LoggingEvent>()

    fun runMethodOfServices(function: (event: LoggingEvent) -> Unit) {
        // An exception from one logger ends the loop, so the loggers after it get no call.
        loggers.forEach { service -> function(service) }
    }

    init {
        loggers.add(googleAnalyticsLogger)
        loggers.add(metrixLogger)
        loggers.add(sentryLogger)
        loggers.add(webEngageLogger)
        // appMetricaLogger is added last, although it is the second constructor argument.
        loggers.add(appMetricaLogger)
    }
}
