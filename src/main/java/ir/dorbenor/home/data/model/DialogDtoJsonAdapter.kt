/*
 * Moshi JsonAdapter that reads and writes DialogDto. The field adapters are resolved once from the
 * Moshi instance at construction. fromJson matches each object key against a precomputed options
 * table and hands the value to the matching adapter. Nullable fields stay null when absent, while
 * id must be present and non-null. toJson writes the five fields in a fixed order.
 */
package ir.dorbenor.home.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.core.data.model.ui.ServerButton
import ir.dorbenor.core.data.model.ui.ServerText

class DialogDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DialogDto>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the branch
     * numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description", "imageUrl", "action")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, setOf(), "id")
    /**
     * Shared by both the title and description fields.
     */
    private val nullableServerTextAdapter: JsonAdapter<ServerText?> =
        moshi.adapter<ServerText?>(ServerText::class.java, setOf(), "title")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, setOf(), "imageUrl")
    private val nullableServerButtonAdapter: JsonAdapter<ServerButton?> =
        moshi.adapter<ServerButton?>(ServerButton::class.java, setOf(), "action")

    override fun fromJson(reader: JsonReader): DialogDto {
        var id: Int? = null
        var title: ServerText? = null
        var description: ServerText? = null
        var imageUrl: String? = null
        var action: ServerButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped together with their values, so extra fields in
            // the JSON don't break parsing.
            when (reader.selectName(options)) {
                // A JSON null for id fails here at once; an id that is absent altogether is caught
                // after the loop by missingProperty.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "id",
                    reader
                )

                1 -> title = nullableServerTextAdapter.fromJson(reader)
                2 -> description = nullableServerTextAdapter.fromJson(reader)
                3 -> imageUrl = nullableStringAdapter.fromJson(reader)
                4 -> action = nullableServerButtonAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        return DialogDto(
            id ?: throw Util.missingProperty("id", "id", reader),
            title,
            description,
            imageUrl,
            action
        )
    }

    override fun toJson(writer: JsonWriter, value: DialogDto?) {
        // A null DialogDto is rejected; callers that need to write null must wrap this adapter
        // with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("title"); nullableServerTextAdapter.toJson(writer, value.title)
        writer.name("description"); nullableServerTextAdapter.toJson(writer, value.description)
        writer.name("imageUrl"); nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("action"); nullableServerButtonAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * Capacity 31 is the exact length of "GeneratedJsonAdapter(DialogDto)".
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("DialogDto").append(')')
    }
}
