/*
 * Converts between a JSON object with char, first, last and state keys and a PlateInfo, using
 * Moshi. The CarInfo adapter calls it for the nested plate value. All four values are strings read
 * through one String adapter, each one required and non-null, and the keys may arrive in any
 * order.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class PlateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlateInfo>() {
    /**
     * The indices 0 to 3 that selectName returns follow this order and must match the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("char", "first", "last", "state")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "char")

    override fun fromJson(reader: JsonReader): PlateInfo {
        var char: String? = null
        var first: String? = null
        var last: String? = null
        var state: String? = null

        reader.apply {
            beginObject()
            // A key seen twice keeps the later value, because each branch simply overwrites its
            // local.
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> char = stringAdapter.fromJson(this) ?: throw unexpectedNull("char", "char", this)
                    1 -> first = stringAdapter.fromJson(this) ?: throw unexpectedNull("first", "first", this)
                    2 -> last = stringAdapter.fromJson(this) ?: throw unexpectedNull("last", "last", this)
                    3 -> state = stringAdapter.fromJson(this) ?: throw unexpectedNull("state", "state", this)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        // For an object holding only char and first, the loop ends with last and state still null,
        // so construction throws at last through missingProperty.
        return PlateInfo(
            char = char ?: throw missingProperty("char", "char", reader),
            first = first ?: throw missingProperty("first", "first", reader),
            last = last ?: throw missingProperty("last", "last", reader),
            state = state ?: throw missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PlateInfo?) {
        // Only non-null values are accepted; wrapping with nullSafe() is needed to write a null
        // plate.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()

            name("char")
            stringAdapter.toJson(this, value.char)

            name("first")
            stringAdapter.toJson(this, value.first)

            name("last")
            stringAdapter.toJson(this, value.last)

            name("state")
            stringAdapter.toJson(this, value.state)

            endObject()
        }
    }

    /**
     * The capacity of 31 is 21 prefix characters, 9 for PlateInfo and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PlateInfo").append(')')
    }
}
