/*
 * Builds a Moshi factory that chooses the ParcelEvent subclass from the JSON "type" field. Each
 * EventType string maps to one class; METRIX_MESSAGE maps to SystemParcelEvent and REVENUE to
 * ParcelRevenue, and the same field is used for the type when serializing.
 */
package ir.dorravo.messaging

import com.squareup.moshi.JsonAdapter

import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

internal object ParcelEventAdapterFactory {

    fun build(): JsonAdapter.Factory =
        RuntimeJsonAdapterFactory.of(ParcelEvent::class.java, "type").apply {
            registerSubtype(
                SessionStartParcelEvent::class.java,
                EventType.SESSION_START.toString()
            )
            registerSubtype(SessionStopParcelEvent::class.java, EventType.SESSION_STOP.toString())
            registerSubtype(CustomParcelEvent::class.java, EventType.CUSTOM.toString())
            registerSubtype(SystemParcelEvent::class.java, EventType.METRIX_MESSAGE.toString())
            registerSubtype(ParcelRevenue::class.java, EventType.REVENUE.toString())
        }

}
