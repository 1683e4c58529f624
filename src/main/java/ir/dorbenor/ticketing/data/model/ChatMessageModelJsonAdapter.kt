/*
 * Converts ChatMessageModel to and from JSON with Moshi. Reading walks one JSON object, matches
 * each key against a fixed option list and decodes its value with a per-type delegate adapter. The
 * model is built only after the object is closed, and all four fields are required and non-null.
 * Writing emits the same four snake_case keys in a fixed order.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ChatMessageModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChatMessageModel>() {
    /**
     * The order here sets the indices that selectName returns: text 0, created_at 1, user 2,
     * is_mine 3. These must match the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "text",
            "created_at",
            "user",
            "is_mine"
        )

    /**
     * One String adapter is shared by both text and created_at.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "text"
    )

    private val userModelAdapter: JsonAdapter<UserModel> = moshi.adapter(
        UserModel::class.java,
        emptySet(), "user"
    )

    /**
     * Uses the primitive boolean class, matching the non-null isMine property.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(),
        "isMine"
    )

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ChatMessageModel").append(')')
    }

    override fun fromJson(reader: JsonReader): ChatMessageModel {
        // Each field starts as null so that a key absent from the JSON can be told apart from one
        // that is present. If a key appears twice, the later value overwrites the earlier one.
        var _reader = reader
        var text: String? = null
        var createdAt: String? = null
        var user: UserModel? = null
        var isMine: Boolean? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            // selectName returns -1 for any key not in options, such as an extra id key. The -1
            // branch skips that key and its value so the reader stays aligned.
            when (_reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a known key fails at once, before the rest of the
                    // object is read.
                    text = stringAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("text", "text", _reader)
                }
                1 -> {
                    createdAt = stringAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("createdAt", "created_at", _reader)
                }
                2 -> {
                    user = userModelAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("user", "user", _reader)
                }
                3 -> {
                    isMine = booleanAdapter.fromJson(_reader) ?:
                        throw Util.unexpectedNull("isMine", "is_mine", _reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left past this object for the caller.
        _reader.endObject()
        // Missing keys throw missingProperty here, checked in argument order. For example, an
        // object with only text and user fails on createdAt first.
        return ChatMessageModel(text = text ?: throw Util.missingProperty("text", "text", _reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", _reader),
                user = user ?: throw Util.missingProperty("user", "user", _reader), isMine =
                        isMine ?: throw Util.missingProperty("isMine", "is_mine", _reader))
    }

    override fun toJson(writer: JsonWriter, value: ChatMessageModel?) {
        // Null is rejected rather than written as a JSON null; nullable values need the nullSafe
        // wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in the same snake_case form that fromJson expects, so the output reads
        // back through this adapter.
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        writer.name("user")
        userModelAdapter.toJson(writer, value.user)
        writer.name("is_mine")
        booleanAdapter.toJson(writer, value.isMine)
        writer.endObject()
    }
}
