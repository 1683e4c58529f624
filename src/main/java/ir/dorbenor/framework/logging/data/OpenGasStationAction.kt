/*
 * Applies one attribute map to a LoggingEvent, with classId choosing the call.
 */
package ir.dorbenor.framework.logging.data

import ir.dorbenor.framework.logging.data.util.logger.LoggingEvent

// classId selects which attribute-based event is logged.
class OpenGasStationAction(val attributes: MutableMap<String, Any>, val classId: Int) : (LoggingEvent) -> Unit {

    /**
     * classId 0 calls openGasStation, 1 calls openCarWashPage, and any other value calls
     * receiveFCMMessage.
     */
    override fun invoke(event: LoggingEvent) {
        when (classId) {
            0 -> event.openGasStation(attributes)
            1 -> event.openCarWashPage(attributes)
            else -> event.receiveFCMMessage(attributes)
        }
    }
}
