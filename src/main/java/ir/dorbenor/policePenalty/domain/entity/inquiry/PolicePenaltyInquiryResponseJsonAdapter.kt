/*
 * Maps a JSON object with one required "data" key to PolicePenaltyInquiryResponse and back. The
 * nested object goes through the Data adapter that Moshi supplies, and other keys are skipped when
 * reading.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicePenaltyInquiryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PolicePenaltyInquiryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, kotlin.collections.emptySet(), "data")

    override fun fromJson(reader: JsonReader): PolicePenaltyInquiryResponse {
        var data: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Errors name the property "data_" beside the JSON key "data". A JSON null
                    // fails here; an absent key fails after endObject.
                    data = this.dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        return PolicePenaltyInquiryResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PolicePenaltyInquiryResponse?) {
        // A null response throws instead of writing JSON null; use nullSafe() for nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PolicePenaltyInquiryResponse)"
    }
}
