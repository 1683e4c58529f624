/*
 * Defines the batch that one post carries and how it is written to JSON. The adapter writes only,
 * as {"id", "events": [...], then one key per stamp}. Each event is first converted with
 * toParcelEvent, and a StampedParcel adds its stamps under their stampName keys.
 */
package ir.dorravo.messaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.internal.utils.common.IdGenerator
import ir.dorravo.messaging.stamp.ParcelStamp

/**
 * What one post carries: a batch of events, written in their parcel form, and for a stamped
 * parcel each stamp's data under its key.
 */
internal open class Parcel(val parcelId: String = IdGenerator.generateId(), val events: List<Event>) {
    /**
     * fromJson always throws, so this adapter can serialize parcels but never read them.
     */
    class Adapter(private val moshi: Moshi) : JsonAdapter<Parcel>() {
        /**
         * Every event goes through the adapter Moshi gives for ParcelEvent, after conversion.
         */
        private val eventAdapter = moshi.adapter(ParcelEvent::class.java)

        override fun toJson(writer: JsonWriter, value: Parcel?) {
            if (value == null) { writer.nullValue(); return }
            writer.beginObject()
            writer.name("id").value(value.parcelId)
            writer.name("events").beginArray()
            value.events.forEach { eventAdapter.toJson(writer, it.toParcelEvent()) }
            writer.endArray()
            if (value is StampedParcel) {
                value.stamps.forEach {
                    // JsonWriter needs exactly one value after a name, so each stamp's toJson must
                    // write a single value.
                    writer.name(it.type.stampName)
                    it.toJson(moshi, writer)
                }
            }
            writer.endObject()
        }

        override fun fromJson(reader: JsonReader): Parcel? = throw UnsupportedOperationException("Parcels are only written")
    }
}

/**
 * Reuses the wrapped parcel's id and events, so stamping keeps the id and does not generate a new
 * one.
 */
internal class StampedParcel(parcel: Parcel, val stamps: List<ParcelStamp>) :
    Parcel(parcel.parcelId, parcel.events)
