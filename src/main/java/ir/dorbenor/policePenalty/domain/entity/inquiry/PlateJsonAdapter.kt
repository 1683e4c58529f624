/*
 * Reads and writes a Plate as a flat JSON object whose four keys match the property names, all
 * required strings. fromJson fills four locals while scanning keys, skips unknown keys and builds
 * Plate after the closing brace; toJson writes the four keys in one fixed order.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PlateJsonAdapter(moshi: Moshi) : JsonAdapter<Plate>() {

    /**
     * The order here fixes the indices 0 to 3 that fromJson's branches match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("char", "first", "last", "state")

    /**
     * One String adapter is shared by all four fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "char")

    override fun fromJson(reader: JsonReader): Plate {
        var char: String? = null
        var first: String? = null
        var last: String? = null
        var state: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so the name and its value are
                    // both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails here at once; an absent key fails only after endObject.
                    char = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("char", "char", reader)
                }
                1 -> {
                    first = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("first", "first", reader)
                }
                2 -> {
                    last = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("last", "last", reader)
                }
                3 -> {
                    state = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("state", "state", reader)
                }
            }
        }
        reader.endObject()
        // Checked in argument order after the whole object is read, so {"char": "x", "first": "1"}
        // fails on last.
        return Plate(
            char = char ?: throw Util.missingProperty("char", "char", reader),
            first = first ?: throw Util.missingProperty("first", "first", reader),
            last = last ?: throw Util.missingProperty("last", "last", reader),
            state = state ?: throw Util.missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Plate?) {
        // A null value_ throws; wrap in nullSafe() to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("char")
        this.stringAdapter.toJson(writer, value_.char)
        writer.name("first")
        this.stringAdapter.toJson(writer, value_.first)
        writer.name("last")
        this.stringAdapter.toJson(writer, value_.last)
        writer.name("state")
        this.stringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Plate)"
    }
}
