package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.mapWriter

/**
 * Add this parcel data to overall parcel only once when at the first time of calculation.
 */
internal abstract class OneTimeComputedStamp : MapStamp() {

    /**
     * Same caching as the list variant. Because this is public, reading parcelData elsewhere also
     * triggers collection.
     */
    val parcelData by lazy {
        collectStampData()
    }

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        mapWriter(moshi, writer, parcelData)
    }

}
