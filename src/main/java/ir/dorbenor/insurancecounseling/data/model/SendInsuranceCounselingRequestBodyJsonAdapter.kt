/*
 * Reads and writes the request body as a JSON object with the keys "kilometer" and "car_price_id",
 * both handled by one shared Int adapter. fromJson matches each key by index against a fixed
 * options table, skips unknown keys and builds the body only once the object closes.
 */
package ir.dorbenor.insurancecounseling.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [SendInsuranceCounselingRequestBody].
 */
class SendInsuranceCounselingRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SendInsuranceCounselingRequestBody>() {
    /**
     * The key order sets the indexes that selectName returns: 0 for "kilometer" and 1 for
     * "car_price_id", which match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("kilometer", "car_price_id")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "kilometer")

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("SendInsuranceCounselingRequestBody").append(')')
        }

    override fun fromJson(reader: JsonReader): SendInsuranceCounselingRequestBody {
        var kilometer: Int? = null
        var selectedCarPriceId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins, and -1 marks a
            // name that is not in options.
            when (reader.selectName(options)) {
                0 ->
                    kilometer = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("kilometer", "kilometer", reader)
                1 ->
                    selectedCarPriceId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedCarPriceId", "car_price_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null and throws missingProperty, so {"kilometer":
        // 5} fails on car_price_id, while an explicit JSON null has already failed above with
        // unexpectedNull.
        return SendInsuranceCounselingRequestBody(
            kilometer ?: throw Util.missingProperty("kilometer", "kilometer", reader),
            selectedCarPriceId ?: throw Util.missingProperty("selectedCarPriceId", "car_price_id", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: SendInsuranceCounselingRequestBody?,
    ) {
        // A null body is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("kilometer")
        intAdapter.toJson(writer, value_.kilometer)
        writer.name("car_price_id")
        intAdapter.toJson(writer, value_.selectedCarPriceId)
        writer.endObject()
    }
}
