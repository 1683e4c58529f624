/*
 * Reads and writes HasDocumentPinResponse, whose single status flag must be present and non-null.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HasDocumentPinResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HasDocumentPinResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "status")

    public override fun fromJson(reader: JsonReader): HasDocumentPinResponse {
        // This stays null until a status key is read, so null after the loop means the key never
        // appeared.
        var status: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            0 -> {
                status = this.booleanAdapter.fromJson(reader)
                // A JSON null for status fails at once, separately from the missing-key failure at
                // construction.
                if (status == null) {
                    throw Util.unexpectedNull("status", "status", reader)
                }
            }

            -1 -> {
                // Every other key is ignored, including any nested value it holds.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // For example, {"status":true} yields status true, while {} throws missingProperty.
        return HasDocumentPinResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: HasDocumentPinResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        this.booleanAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * 44 is 21 prefix characters plus 22 for the type name plus one parenthesis.
     */
    public override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("HasDocumentPinResponse").append(')') }
}
