/*
 * Reads and writes ClearanceResultModel as a JSON object holding one required key, data, whose
 * value is handed to the ClearanceResultLinkModel adapter obtained from Moshi. Parsing skips
 * unknown keys and throws JsonDataException when data is null or absent, so a returned model
 * always carries a link object.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [ClearanceResultModel].
 */
class ClearanceResultModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClearanceResultModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val clearanceResultLinkModelAdapter: JsonAdapter<ClearanceResultLinkModel> =
        moshi.adapter(ClearanceResultLinkModel::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ClearanceResultModel {
        var data: ClearanceResultLinkModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data =
                    clearanceResultLinkModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-data check runs after endObject, so a body such as {"other":1} is fully
        // consumed before the error is thrown.
        return ClearanceResultModel(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClearanceResultModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Writes the nested object through the same adapter used for reading, so the output keeps
        // the shape fromJson expects.
        clearanceResultLinkModelAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(42) {
            append("GeneratedJsonAdapter(").append("ClearanceResultModel").append(')')
        }
}
