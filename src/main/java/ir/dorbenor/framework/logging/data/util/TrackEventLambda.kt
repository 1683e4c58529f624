/*
 * Wraps a logging call as a function object that can be passed to
 * EventLoggingManager.runMethodOfServices, which replays it on each logger with the same name and
 * attributes.
 */
package ir.dorbenor.framework.logging.data.util

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent

// classId selects the event: 0 track event, otherwise banner click
class TrackEventLambda(
    private val eventName: String,
    private val attributes: Map<String, Any>,
    private val classId: Int
) : Function1<LoggingEvent, Unit> {
    override fun invoke(event: LoggingEvent) {
        when (classId) {
            0 -> event.trackEvent(eventName, attributes)
            else -> event.logOnBannerClicked(eventName, attributes)
        }
    }
}
