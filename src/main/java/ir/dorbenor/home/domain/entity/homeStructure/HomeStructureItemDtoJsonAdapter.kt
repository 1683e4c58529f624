/*
 * Reads and writes HomeStructureItemDto as a JSON object with two required string fields, key and
 * type. One non-null String adapter serves both fields. fromJson accepts the keys in any order and
 * skips unknown ones. A null value fails as soon as it is read, and an absent key fails after the
 * object closes.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class HomeStructureItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeStructureItemDto>() {
    /**
     * selectName returns 0 for key and 1 for type, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "type")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "key")

    /**
     * The capacity 42 is the length of the result: 21 characters for the prefix and 20 for the
     * class name, plus the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("HomeStructureItemDto").append(')') }

    override fun fromJson(reader: JsonReader): HomeStructureItemDto {
        var key: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Both branches throw on an explicit JSON null, so {"key":null,"type":"x"} fails
                // on key before type is read.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
                        reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // {"type":"x"} reaches this point with key still null and throws missingProperty for key.
        return HomeStructureItemDto(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeStructureItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Both fields are always written, key first and then type.
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
