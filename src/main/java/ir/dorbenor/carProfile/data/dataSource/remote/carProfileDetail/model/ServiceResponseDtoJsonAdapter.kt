/*
 * Converts ServiceResponseDto to and from a JSON object with one required string under message.
 * Every other key in the response object is skipped, and a null or missing message ends in an
 * exception rather than a DTO.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceResponseDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceResponseDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("message")
    
    /**
     * Moshi's String adapter reads with nextString, which also accepts a JSON number and returns
     * its text, so "message": 5 yields "5".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun fromJson(reader: JsonReader): ServiceResponseDto {
        reader.beginObject()
        var message: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceResponseDto(message = message ?: throw Util.missingProperty("message", "message", reader))
    }

    /**
     * The DTO is written as a one-key object, so extra keys skipped on read are not kept.
     */
    override fun toJson(writer: JsonWriter, value_: ServiceResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceResponseDto)"
}
