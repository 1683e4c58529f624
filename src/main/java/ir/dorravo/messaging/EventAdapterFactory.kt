/*
 * Builds a Moshi adapter factory that reads and writes Event subclasses through a "type" label,
 * pairing each concrete class with the string form of its EventType.
 */
package ir.dorravo.messaging

import com.squareup.moshi.JsonAdapter
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

internal object EventAdapterFactory {

    fun build(): JsonAdapter.Factory {
        val factory: RuntimeJsonAdapterFactory<Event> =
            RuntimeJsonAdapterFactory.of(Event::class.java, "type")
        // Labels come from EventType.toString(), so they must stay distinct, and an Event subclass
        // not registered here has no label in this factory.
        factory.registerSubtype(SessionStartEvent::class.java, EventType.SESSION_START.toString())
        factory.registerSubtype(SessionStopEvent::class.java, EventType.SESSION_STOP.toString())
        factory.registerSubtype(CustomEvent::class.java, EventType.CUSTOM.toString())
        factory.registerSubtype(SystemEvent::class.java, EventType.METRIX_MESSAGE.toString())
        factory.registerSubtype(Revenue::class.java, EventType.REVENUE.toString())
        return factory
    }
}
