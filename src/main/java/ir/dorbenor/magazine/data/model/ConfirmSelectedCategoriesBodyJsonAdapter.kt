/*
 * Reads and writes ConfirmSelectedCategoriesBody as a JSON object with the single key
 * "category_ids", which holds a list of strings. The list goes through a string-list adapter
 * requested from Moshi at construction. fromJson scans the object, skips any other key, and
 * requires "category_ids" to be present and non-null before it builds the body.
 */
package ir.dorbenor.magazine.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import com.squareup.moshi.Types

class ConfirmSelectedCategoriesBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmSelectedCategoriesBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category_ids")

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "categoryIds")

    override fun fromJson(reader: JsonReader): ConfirmSelectedCategoriesBody {
        var categoryIds: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and yields an empty categoryIds, while a null value
                // throws immediately.
                0 -> categoryIds = listOfStringAdapter.fromJson(reader) ?: throw unexpectedNull("categoryIds",
                        "category_ids", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object ended without the key, as in {}, construction fails with a
        // missing-property error instead of defaulting to an empty list.
        return ConfirmSelectedCategoriesBody(categoryIds = categoryIds ?: throw missingProperty("categoryIds",
                "category_ids", reader))
    }

    override fun toJson(writer: JsonWriter, value: ConfirmSelectedCategoriesBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_ids")
        listOfStringAdapter.toJson(writer, value.categoryIds)
        writer.endObject()
    }

    /**
     * Capacity 51 matches the length of the returned label.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("ConfirmSelectedCategoriesBody")
        append(')')
    }
}
