/*
 * Parses and writes MagazineCategoriesDto as a JSON object whose "data" key holds an array of
 * category objects. Every array element passes through the adapter that Moshi supplies for
 * MagazineCategoryDto, by way of a list adapter requested at construction. Any failure inside an
 * element therefore aborts the whole parse.
 */
package ir.dorbenor.magazine.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.Types

class MagazineCategoriesDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MagazineCategoriesDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val listOfMagazineCategoryDtoAdapter: JsonAdapter<List<MagazineCategoryDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, MagazineCategoryDto::class.java),
            emptySet(), "data")

    override fun fromJson(reader: JsonReader): MagazineCategoriesDto {
        var data_: List<MagazineCategoryDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null "data" throws here. An empty array gives an empty list, and a second
                // "data" key replaces the first.
                0 -> data_ = listOfMagazineCategoryDtoAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
                        "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "data" key is caught only here, after the whole object has been read.
        return MagazineCategoriesDto(data = data_ ?: throw missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value: MagazineCategoriesDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfMagazineCategoryDtoAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    /**
     * Capacity 43 equals the length of the returned label.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("MagazineCategoriesDto")
        append(')')
    }
}
