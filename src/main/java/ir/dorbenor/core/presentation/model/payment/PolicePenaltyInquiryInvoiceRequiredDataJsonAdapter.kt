/*
 * Reads and writes PolicePenaltyInquiryInvoiceRequiredData as a JSON object with inquiryId,
 * otpCode and getaway. Only inquiryId is required: fromJson throws if it is null or absent.
 * otpCode and getaway are left null when they are missing or null. Writing emits all three keys,
 * using JSON null for absent optional values.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicePenaltyInquiryInvoiceRequiredDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PolicePenaltyInquiryInvoiceRequiredData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inquiryId", "otpCode", "getaway")
    /**
     * This non-null adapter reads inquiryId, and the nullable adapter below serves both optional
     * fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "inquiryId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "otpCode")

    override fun fromJson(reader: JsonReader): PolicePenaltyInquiryInvoiceRequiredData {
        var inquiryId: String? = null
        var otpCode: String? = null
        var getaway: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null inquiryId fails here, while a missing one fails after endObject.
                0 -> inquiryId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inquiryId", "inquiryId", reader)
                // No defaults constructor is needed, because a missing optional key stays null,
                // the same as an explicit null.
                1 -> otpCode = nullableStringAdapter.fromJson(reader)
                2 -> getaway = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PolicePenaltyInquiryInvoiceRequiredData(
            inquiryId = inquiryId ?: throw Util.missingProperty("inquiryId", "inquiryId", reader),
            otpCode = otpCode,
            getaway = getaway,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PolicePenaltyInquiryInvoiceRequiredData?,
    ) {
        // A null root value is refused, so wrap the adapter with nullSafe() to write one.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inquiryId")
        stringAdapter.toJson(writer, value.inquiryId)
        writer.name("otpCode")
        nullableStringAdapter.toJson(writer, value.otpCode)
        writer.name("getaway")
        nullableStringAdapter.toJson(writer, value.getaway)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PolicePenaltyInquiryInvoiceRequiredData)"
}
