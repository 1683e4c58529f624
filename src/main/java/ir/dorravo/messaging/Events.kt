/*
 * Defines the five events the SDK records and the slimmer forms they take inside a posted parcel.
 * Each event carries an id, a time, a send priority, a connection type and a type that defaults to
 * its own EventType, so callers leave it out. toParcelEvent turns an event into its parcel form
 * field by field and drops only the send priority. Parcel.Adapter calls it for every event it
 * writes.
 */
package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time

/** The system messages the SDK sends as METRIX_MESSAGE events. */
enum class MetrixMessage { DEEPLINK_RE_ATTRIBUTION, FCM_TOKEN }

/**
 * Marks the start of a session with its id and its number.
 */
internal class SessionStartEvent(
    override val id: String,
    val sessionId: String,
    val sessionNumber: Int,
    override val time: Time,
    override val sendPriority: SendPriority,
    override val connectionType: String,
    override val type: EventType = EventType.SESSION_START
) : Event()

/**
 * Ends a session; flow lists the activities seen and duration gives its length.
 */
internal class SessionStopEvent(
    override val id: String,
    val sessionId: String,
    val sessionNumber: Int,
    override val time: Time,
    override val sendPriority: SendPriority,
    val flow: List<String>,
    val duration: Long,
    override val connectionType: String,
    override val type: EventType = EventType.SESSION_STOP
) : Event()

/**
 * An app-defined event; attribute values may be null, and metrics are numbers.
 */
internal class CustomEvent(
    override val id: String,
    val sessionId: String,
    val sessionNumber: Int,
    override val time: Time,
    override val sendPriority: SendPriority,
    val name: String,
    val attributes: Map<String, String?>,
    val metrics: Map<String, Double>,
    override val connectionType: String,
    override val type: EventType = EventType.CUSTOM
) : Event()

/**
 * Its slug becomes the name field of the parcel form.
 */
internal class Revenue(
    override val id: String,
    val sessionId: String,
    val sessionNumber: Int,
    override val time: Time,
    override val sendPriority: SendPriority,
    val slug: String,
    val revenue: Double,
    val orderId: String?,
    val currency: RevenueCurrency,
    override val connectionType: String,
    override val type: EventType = EventType.REVENUE
) : Event()

/**
 * Carries no session fields, unlike the other four events.
 */
internal class SystemEvent(
    override val id: String,
    override val time: Time,
    override val sendPriority: SendPriority,
    val messageName: MetrixMessage,
    val data: Map<String, String>,
    override val connectionType: String,
    override val type: EventType = EventType.METRIX_MESSAGE
) : Event()

/* The forms the events take inside a posted parcel: the same fields less the send priority. */

internal class SessionStartParcelEvent(
    override val type: EventType, override val id: String, val sessionId: String, val sessionNumber: Int,
    override val time: Time, override val connectionType: String
) : ParcelEvent()

/**
 * Same fields as SessionStopEvent, flow and duration included.
 */
internal class SessionStopParcelEvent(
    override val type: EventType, override val id: String, val sessionId: String, val sessionNumber: Int,
    override val time: Time, val flow: List<String>, val duration: Long, override val connectionType: String
) : ParcelEvent()

/**
 * Keeps nullable attribute values as they are, so they go out in the parcel unchanged.
 */
internal class CustomParcelEvent(
    override val type: EventType, override val id: String, val sessionId: String, val sessionNumber: Int,
    override val time: Time, val name: String, val attributes: Map<String, String?>, val metrics: Map<String, Double>,
    override val connectionType: String
) : ParcelEvent()

/**
 * name holds the slug of the Revenue it came from.
 */
internal class ParcelRevenue(
    override val type: EventType, override val id: String, val sessionId: String, val sessionNumber: Int,
    override val time: Time, val name: String, val revenue: Double, val orderId: String?, val currency: RevenueCurrency,
    override val connectionType: String
) : ParcelEvent()

/**
 * name holds the MetrixMessage taken from messageName.
 */
internal class SystemParcelEvent(
    override val type: EventType, override val id: String, override val time: Time, val name: MetrixMessage,
    val data: Map<String, String>, override val connectionType: String
) : ParcelEvent()

/**
 * Only the five event classes shown here are mapped. Any other Event subclass hits the else branch
 * and throws IllegalArgumentException with its class name, and Parcel.Adapter's toJson then fails
 * while writing. A new event class therefore needs a branch here.
 */
internal fun Event.toParcelEvent(): ParcelEvent = when (this) {
    is SessionStartEvent -> SessionStartParcelEvent(type, id, sessionId, sessionNumber, time, connectionType)
    is SessionStopEvent -> SessionStopParcelEvent(type, id, sessionId, sessionNumber, time, flow, duration, connectionType)
    is CustomEvent -> CustomParcelEvent(type, id, sessionId, sessionNumber, time, name, attributes, metrics, connectionType)
    is Revenue -> ParcelRevenue(type, id, sessionId, sessionNumber, time, slug, revenue, orderId, currency, connectionType)
    is SystemEvent -> SystemParcelEvent(type, id, time, messageName, data, connectionType)
    else -> throw IllegalArgumentException("Unknown event ${javaClass.name}")
}

/**
 * Keeps both the message and the underlying cause of a failure.
 */
internal class EventRestoreException(message: String, cause: Throwable) : Exception(message, cause)
