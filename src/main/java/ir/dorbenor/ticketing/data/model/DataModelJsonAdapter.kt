/*
 * Converts between JSON objects and DataModel with Moshi, using the keys id, title, status,
 * status_fa, created_at and messages. The Int, String and List<ChatMessageModel> adapters are
 * fetched from Moshi once, in the constructor, and both directions reuse them. fromJson stores
 * each field in a nullable local while it walks the object. It builds DataModel only after
 * endObject, so every key is required and key order in the input does not matter. toJson writes
 * the same six keys in a fixed order.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class DataModelJsonAdapter(moshi: Moshi) : JsonAdapter<DataModel>() {
    /**
     * selectName returns the index of the matched key in this list. The order here must match the
     * when branches in fromJson, where 0 is id and 5 is messages.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "status", "status_fa", "created_at", "messages")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val listOfChatMessageModelAdapter: JsonAdapter<List<ChatMessageModel>> = moshi.adapter(Types.newParameterizedType(List::class.java, ChatMessageModel::class.java), emptySet(), "messages")

    override fun fromJson(reader: JsonReader): DataModel {
        var id: Int? = null
        var title: String? = null
        var status: String? = null
        var statusFa: String? = null
        var createdAt: String? = null
        var messages: List<ChatMessageModel>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and the key and its value are skipped, so extra fields are
            // ignored. A repeated key overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null fails at once with unexpectedNull. An absent key is
                    // caught only after the object ends, by missingProperty.
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                2 -> {
                    status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                3 -> {
                    statusFa = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusFa", "status_fa", reader)
                }
                4 -> {
                    createdAt = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                5 -> {
                    messages = this.listOfChatMessageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
                }
            }
        }
        reader.endObject()
        // Fields are checked in constructor order. For an empty object {}, the error names id
        // first.
        return DataModel(
            id ?: throw Util.missingProperty("id", "id", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            status ?: throw Util.missingProperty("status", "status", reader),
            statusFa ?: throw Util.missingProperty("statusFa", "status_fa", reader),
            createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            messages ?: throw Util.missingProperty("messages", "messages", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DataModel?): Unit {
        // This adapter never writes null itself. Callers that need null output must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value.id)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("status")
        this.stringAdapter.toJson(writer, value.status)
        writer.name("status_fa")
        this.stringAdapter.toJson(writer, value.statusFa)
        writer.name("created_at")
        this.stringAdapter.toJson(writer, value.createdAt)
        writer.name("messages")
        this.listOfChatMessageModelAdapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"DataModel"})"
}
