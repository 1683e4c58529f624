/*
 * Converts a HomeTile to and from a JSON object with the keys items, key and title, using Moshi.
 * Each field has its own delegate adapter, built once from the Moshi instance. fromJson collects
 * fields into locals in whatever order they arrive and builds the HomeTile only after the whole
 * object is read. toJson writes the three names in a fixed order.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HomeTileJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeTile>() {
    /**
     * The index of each name here is what the when branches in fromJson match on, so reordering
     * these names requires renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("items", "key", "title")

    private val listOfHomeTileItemAdapter: JsonAdapter<List<HomeTileItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, HomeTileItem::class.java), emptySet(),
            "items")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Capacity 30 is exactly the result length: 21 for the prefix, 8 for HomeTile and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("HomeTile").append(')') }

    override fun fromJson(reader: JsonReader): HomeTile {
        var items: List<HomeTileItem>? = null
        var key: String? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for items or key fails here at once, while an absent name fails only
                // at construction below; a repeated name overwrites the earlier value.
                0 -> items = listOfHomeTileItemAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("items", "items", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("key", "key", reader)
                2 -> title = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so both the name and its value
                    // must be skipped to keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeTile(
            items = items ?: throw Util.missingProperty("items", "items", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeTile?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("items")
        listOfHomeTileItemAdapter.toJson(writer, value_.items)
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
