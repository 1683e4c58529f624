/*
 * Converts ChartItem to and from a JSON object with required "sum" and "date" string keys.
 * fromJson scans keys by index, skips unknown ones, and fails with unexpectedNull on an explicit
 * null or with missingProperty on an absent key. toJson writes the same two keys in order.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChartItemJsonAdapter(moshi: Moshi) : JsonAdapter<ChartItem>() {

    /**
     * Index 0 is "sum" and index 1 is "date"; the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sum", "date")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "sum")

    override fun fromJson(reader: JsonReader): ChartItem = reader.run {
        var sum: String? = null
        var date: String? = null
        beginObject()
        while (hasNext()) {
            when (selectName(options)) {
                0 -> sum = stringAdapter.fromJson(reader) ?: throw unexpectedNull("sum", "sum", reader)

                1 -> date = stringAdapter.fromJson(reader) ?: throw unexpectedNull("date", "date",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Both locals must be set by now. For example, {"sum":"5"} throws missingProperty for
        // date.
        ChartItem(
                sum= sum ?: throw missingProperty("sum", "sum", reader),
                date= date ?: throw missingProperty("date", "date", reader)
        )
    }

    /**
     * A null ChartItem throws instead of being written; wrap the adapter with nullSafe to allow
     * null.
     */
    override fun toJson(writer: JsonWriter, value_: ChartItem?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("sum")
        stringAdapter.toJson(this, value_.sum)
        name("date")
        stringAdapter.toJson(this, value_.date)
        endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("ChartItem").append(')')
    }
}
