package ir.dorravo.messaging.stamp

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ir.dorravo.utils.listWriter

/**
 * Same as `OneTimeComputedStamp` but works when the type of data is a list.
 */
internal abstract class OneTimeComputedListStamp : ListStamp() {

    /**
     * Default lazy is synchronized, so concurrent first serializations collect only once. If
     * collection throws, the next access retries.
     */
    private val parcelData by lazy {
        collectStampData()
    }

    override fun toJson(moshi: Moshi, writer: JsonWriter) {
        listWriter(moshi, writer, parcelData)
    }

}
