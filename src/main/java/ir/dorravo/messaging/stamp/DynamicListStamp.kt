package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.listWriter

/**
 * Enables dynamic List Stamps whose data is collected again on every serialization.
 */
internal abstract class DynamicListStamp : ListStamp() {

    /**
     * collectStampData runs on every call, so each parcel gets fresh data, and any exception it
     * throws propagates out.
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        listWriter(moshi, writer, collectStampData())
    }
}
