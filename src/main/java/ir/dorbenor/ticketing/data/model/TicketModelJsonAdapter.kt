/*
 * Converts TicketModel to and from a JSON object with keys id, title, status, status_fa and
 * created_at. fromJson matches each name against a fixed options table and keeps each value in a
 * nullable local until the object ends, then builds the model. All five keys are therefore
 * required, and none may be JSON null. toJson writes the same five keys in a fixed order, using
 * one Int adapter and one String adapter taken from the Moshi instance at construction.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TicketModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TicketModel>() {
    /**
     * Order matters here: selectName returns the index of the matched name, and the branches in
     * fromJson rely on 0 being id through 4 being created_at.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "status",
            "status_fa", "created_at")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * The capacity 33 is the exact length of "GeneratedJsonAdapter(TicketModel)", which is 21 + 11
     * + 1.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("TicketModel").append(')')
    }

    public override fun fromJson(reader: JsonReader): TicketModel {
        var id: Int? = null
        var title: String? = null
        var status: String? = null
        var statusFa: String? = null
        var createdAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                3 -> statusFa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusFa",
                        "status_fa", reader)
                4 -> createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Missing keys are caught only after the whole object is read. For example, an object
        // without status_fa throws missingProperty below even if every other key was valid.
        reader.endObject()
        return TicketModel(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusFa = statusFa ?: throw Util.missingProperty("statusFa", "status_fa", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: TicketModel?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, `value`.id)
        writer.name("title")
        stringAdapter.toJson(writer, `value`.title)
        writer.name("status")
        stringAdapter.toJson(writer, `value`.status)
        writer.name("status_fa")
        stringAdapter.toJson(writer, `value`.statusFa)
        writer.name("created_at")
        stringAdapter.toJson(writer, `value`.createdAt)
        writer.endObject()
    }
}
