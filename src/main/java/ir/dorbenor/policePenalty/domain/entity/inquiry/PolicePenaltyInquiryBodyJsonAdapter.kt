/*
 * Maps PolicePenaltyInquiryBody to and from a JSON object with the keys license, national_code and
 * owner_mobile. fromJson reads each key into a local, ignoring unknown keys, and builds the body
 * after the closing brace, so every key is required. toJson writes the three keys in the same
 * order as options.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicePenaltyInquiryBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PolicePenaltyInquiryBody>() {

    /**
     * Index order must match the when branches in fromJson: license 0, national_code 1,
     * owner_mobile 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("license", "national_code", "owner_mobile")

    /**
     * One String adapter is used for all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "license")

    override fun fromJson(reader: JsonReader): PolicePenaltyInquiryBody {
        var license: String? = null
        var nationalCode: String? = null
        var ownerMobile: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // An unknown name is not consumed by selectName, so the name and its whole
                    // value are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails at once; if a key repeats, its later value replaces the
                    // earlier one.
                    license = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("license", "license", reader)
                }
                1 -> {
                    nationalCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationalCode", "national_code", reader)
                }
                2 -> {
                    ownerMobile = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerMobile", "owner_mobile", reader)
                }
            }
        }
        reader.endObject()
        // Absence is found only after endObject, in argument order, so {"license": "a"} fails on
        // nationalCode.
        return PolicePenaltyInquiryBody(
            license = license ?: throw Util.missingProperty("license", "license", reader),
            nationalCode = nationalCode ?: throw Util.missingProperty("nationalCode", "national_code", reader),
            ownerMobile = ownerMobile ?: throw Util.missingProperty("ownerMobile", "owner_mobile", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PolicePenaltyInquiryBody?) {
        // Null input throws NullPointerException rather than writing JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        this.stringAdapter.toJson(writer, value_.license)
        writer.name("national_code")
        this.stringAdapter.toJson(writer, value_.nationalCode)
        writer.name("owner_mobile")
        this.stringAdapter.toJson(writer, value_.ownerMobile)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PolicePenaltyInquiryBody)"
    }
}
