/*
 * Maps MagazineCategoryDto to and from a JSON object with the string keys "id" and "name". A
 * single string adapter from Moshi serves both fields. fromJson collects the fields in any order,
 * skips other keys, and builds the DTO only when both were seen with non-null values. toJson
 * always writes id and then name.
 */
package ir.dorbenor.magazine.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class MagazineCategoryDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MagazineCategoryDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    /**
     * Reused for both id and name because both are plain non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): MagazineCategoryDto {
        var id: String? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                // A JSON null for either key throws immediately, and an unknown key such as "slug"
                // falls to the skip branch.
                1 -> name = stringAdapter.fromJson(reader) ?: throw unexpectedNull("name", "name", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"id":"3"} alone, id is set but name stays null, so this throws a missing-property
        // error for name.
        return MagazineCategoryDto(id = id ?: throw missingProperty("id", "id", reader), name = name ?:
                throw missingProperty("name", "name", reader))
    }

    override fun toJson(writer: JsonWriter, value: MagazineCategoryDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    /**
     * Capacity 41 equals the length of the returned label.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("MagazineCategoryDto")
        append(')')
    }
}
