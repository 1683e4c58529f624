/*
 * Reads and writes ClearanceResultLinkModel as a JSON object whose single required key is url, a
 * string. Unknown keys are skipped on read. An explicit null url and a missing url each end
 * parsing with Moshi's JsonDataException, from Util.unexpectedNull and Util.missingProperty
 * respectively.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ClearanceResultLinkModel].
 */
class ClearanceResultLinkModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClearanceResultLinkModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

    override fun fromJson(reader: JsonReader): ClearanceResultLinkModel {
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null is rejected here at its key, before the absence check after endObject, so
                // the two failures report different errors.
                0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "url",
                    "url",
                    reader,
                )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClearanceResultLinkModel(
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClearanceResultLinkModel?,
    ) {
        // Null input is refused; callers that want null written must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        stringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(46) {
            append("GeneratedJsonAdapter(").append("ClearanceResultLinkModel").append(')')
        }
}
