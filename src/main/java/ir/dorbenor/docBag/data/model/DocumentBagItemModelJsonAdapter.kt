/*
 * Converts between JSON objects and DocumentBagItemModel, using one adapter per value type taken
 * from the given Moshi instance. fromJson matches each key against a fixed name table, reads the
 * value with the matching adapter and builds the model once the object closes. toJson writes all
 * seven keys back out in table order. Both directions share only the immutable name table and
 * adapters, so calls leave no state behind.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Reads and writes DocumentBagItemModel. Every field may be absent or JSON null, and then stays
 * null.
 */
class DocumentBagItemModelJsonAdapter(moshi: Moshi) : JsonAdapter<DocumentBagItemModel>() {
    /**
     * selectName returns a position in this list, so the order here must match the branch numbers
     * in fromJson; inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "key", "titleColor",
            "backgroundColor", "borderColor", "image")

    /**
     * Int::class.javaObjectType requests the boxed Integer type, so this adapter can yield null as
     * well as a number.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "image")

    /**
     * Fields may arrive in any order, so each one waits in a nullable local.
     */
    public override fun fromJson(reader: JsonReader): DocumentBagItemModel {
        var id: Int? = null
        var title: String? = null
        var key: String? = null
        var titleColor: String? = null
        var backgroundColor: String? = null
        var borderColor: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(this.options)) {
            0 -> {
                id = this.nullableIntAdapter.fromJson(reader)
            }

            1 -> {
                title = this.stringAdapter.fromJson(reader)
            }

            2 -> {
                key = this.stringAdapter.fromJson(reader)
            }

            3 -> {
                titleColor = this.stringAdapter.fromJson(reader)
            }

            4 -> {
                backgroundColor = this.stringAdapter.fromJson(reader)
            }

            5 -> {
                borderColor = this.stringAdapter.fromJson(reader)
            }

            6 -> {
                image = this.nullableStringAdapter.fromJson(reader)
            }

            -1 -> {
                // When selectName returns -1 it does not consume the name, so the name is skipped
                // first; skipValue then also steps over nested objects and arrays.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // A field that never appeared stays null.
        return DocumentBagItemModel(
        id = id,
        title = title,
        key = key,
        titleColor = titleColor,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        image = image,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DocumentBagItemModel?): Unit {
        // Callers that may pass null must wrap this adapter with nullSafe(), which writes JSON
        // null itself.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.key)
        writer.name("titleColor")
        this.stringAdapter.toJson(writer, value_.titleColor)
        writer.name("backgroundColor")
        this.stringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("borderColor")
        this.stringAdapter.toJson(writer, value_.borderColor)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }

    /**
     * The capacity of 42 is the exact output length: 21 prefix characters, 20 for the type name
     * and one closing parenthesis.
     */
    public override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("DocumentBagItemModel").append(')') }
}
