/*
 * Converts ChartResponse to and from a JSON object whose single required key "data" holds a Chart.
 * fromJson hands that value to the Chart adapter and skips any other key. It throws unexpectedNull
 * when data is null and missingProperty when data is absent. toJson writes the object back with
 * only the data key.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChartResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChartResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Chart decoding, including its default-argument handling, comes from this adapter that Moshi
     * supplies.
     */
    private val chartAdapter: JsonAdapter<Chart> = moshi.adapter(Chart::class.java, emptySet(),
            "data")

    override fun fromJson(reader: JsonReader): ChartResponse = reader.run {
        var data: Chart? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> data = chartAdapter.fromJson(reader) ?: throw unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Runs after the whole object is consumed, so {} reaches this point and throws
        // missingProperty.
        ChartResponse(
                data= data ?: throw missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null response throws here; only nullSafe wrapping allows null output.
     */
    override fun toJson(writer: JsonWriter, value_: ChartResponse?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("data")
        chartAdapter.toJson(this, value_.data)
        endObject()
    }

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter").append('(').append("ChartResponse").append(')')
    }
}
