/*
 * Fans one logging call out to several analytics backends held in a single list.
 */
package ir.dorbenor.framework.logging.data.util

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent

class EventLoggingManager(
    googleAnalyticsLogger: LoggingEvent,
    appMetricaLogger: LoggingEvent,
    metrixLogger: LoggingEvent,
    val sentryLogger: LoggingEvent,
    webEngageLogger: LoggingEvent
) {
    val loggers = ArrayList<LoggingEvent>()

    /**
     * Call order follows this registration order, not the constructor order.
     */
    init {
        loggers.add(googleAnalyticsLogger)
        loggers.add(metrixLogger)
        loggers.add(sentryLogger)
        loggers.add(webEngageLogger)
        loggers.add(appMetricaLogger)
    }

    /**
     * Runs the function once per logger in list order; an exception from one logger skips the
     * loggers after it.
     */
    fun runMethodOfServices(serviceFunction: LoggingEvent.() -> Unit) {
        loggers.forEach { event ->
            serviceFunction.invoke(event)
        }
    }

}
