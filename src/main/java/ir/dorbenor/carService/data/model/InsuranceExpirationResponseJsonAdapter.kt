/*
 * Maps InsuranceExpirationResponse to and from a flat JSON object of six optional fields. fromJson
 * collects each matched key into a local variable and skips unknown keys. It then calls the
 * constructor with all six values, so a missing key simply yields null and no reflection or
 * default handling is needed. toJson writes the six keys in the same order as the options table.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for InsuranceExpirationResponse.
 */
class InsuranceExpirationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InsuranceExpirationResponse>() {
    /**
     * The position of each name here is the index selectName returns, and it must match the
     * numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "days_left",
        "deadline",
        "company_logo_url",
        "body_days_left",
        "body_deadline",
        "body_company_logo_url",
    )

    /**
     * One nullable adapter serves both day counts and the other serves all four strings, so
     * neither field type rejects JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "daysLeft")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "deadline")

    override fun fromJson(reader: JsonReader): InsuranceExpirationResponse {
        reader.beginObject()
        var daysLeft: Int? = null
        var deadline: String? = null
        var companyLogoUrl: String? = null
        var bodyDaysLeft: Int? = null
        var bodyDeadline: String? = null
        var bodyCompanyLogoUrl: String? = null

        // A key seen twice keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped together with their values, so new server
                    // fields do not break decoding.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> daysLeft = nullableIntAdapter.fromJson(reader)
                1 -> deadline = nullableStringAdapter.fromJson(reader)
                2 -> companyLogoUrl = nullableStringAdapter.fromJson(reader)
                3 -> bodyDaysLeft = nullableIntAdapter.fromJson(reader)
                4 -> bodyDeadline = nullableStringAdapter.fromJson(reader)
                5 -> bodyCompanyLogoUrl = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // No field is required, so an empty JSON object produces an instance with all six
        // properties null.
        return InsuranceExpirationResponse(
            daysLeft = daysLeft,
            deadline = deadline,
            companyLogoUrl = companyLogoUrl,
            bodyDaysLeft = bodyDaysLeft,
            bodyDeadline = bodyDeadline,
            bodyCompanyLogoUrl = bodyCompanyLogoUrl
        )
    }

    override fun toJson(writer: JsonWriter, response: InsuranceExpirationResponse?) {
        // A null response is rejected instead of being written as JSON null.
        response ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("days_left")
        nullableIntAdapter.toJson(writer, response.daysLeft)
        writer.name("deadline")
        nullableStringAdapter.toJson(writer, response.deadline)
        writer.name("company_logo_url")
        nullableStringAdapter.toJson(writer, response.companyLogoUrl)
        writer.name("body_days_left")
        nullableIntAdapter.toJson(writer, response.bodyDaysLeft)
        writer.name("body_deadline")
        nullableStringAdapter.toJson(writer, response.bodyDeadline)
        writer.name("body_company_logo_url")
        nullableStringAdapter.toJson(writer, response.bodyCompanyLogoUrl)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) { append("GeneratedJsonAdapter(InsuranceExpirationResponse)") }
}
