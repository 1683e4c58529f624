/*
 * Converts MissionGiftDto to and from a two-key JSON object through one shared String adapter;
 * both values are String and both are required. fromJson matches keys by index, skips any other
 * keys, and throws if either key is null or absent. toJson writes logo, then text.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MissionGiftDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionGiftDto>() {

    private val options = JsonReader.Options.of("logo", "text")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "logo")

    override fun fromJson(reader: JsonReader): MissionGiftDto? {
        var logo: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is logo and 1 is text, following options. A duplicate key leaves the
                // last value read.
                0 -> logo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("logo", "logo", reader)
                1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    // An unknown key such as "extra":[1,2] is consumed name first, then value, and
                    // ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MissionGiftDto(
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MissionGiftDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MissionGiftDto)"
    }
}
