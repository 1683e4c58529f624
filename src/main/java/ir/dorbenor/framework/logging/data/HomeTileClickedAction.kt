package ir.dorbenor.framework.logging.data

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent

// classId 0 logs a home tile click, any other value a banner click.
class HomeTileClickedAction(val eventName: String, val attributes: Map<String, Any?>, val classId: Int) : (LoggingEvent) -> Unit {

    /**
     * Every classId other than 0, negatives included, logs a banner click with the same arguments.
     */
    override fun invoke(event: LoggingEvent) {
        when (classId) {
            0 -> event.homeTileClicked(eventName, attributes)
            else -> event.logOnBannerClicked(eventName, attributes)
        }
    }
}
