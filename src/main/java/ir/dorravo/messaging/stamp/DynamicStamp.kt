package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.mapWriter

/**
 * Enables dynamic Stamps whose data is collected again on every serialization.
 */
internal abstract class DynamicStamp : MapStamp() {

    /**
     * Nothing is cached, so collection cost and any MetrixException recur on every serialization.
     */
    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        mapWriter(moshi, writer, collectStampData())
    }

}
