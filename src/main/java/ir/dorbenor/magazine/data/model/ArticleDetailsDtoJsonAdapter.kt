/*
 * Converts ArticleDetailsDto to and from JSON by sending each key to a per-type delegate adapter
 * taken from the Moshi instance at construction. fromJson walks the object once, storing each
 * value in a nullable local, and builds the DTO only after endObject. A JSON null or an absent key
 * therefore ends in an exception rather than a partial object. toJson writes the same ten keys in
 * a fixed order. The four delegates are shared across properties of the same type, so the Moshi
 * passed in must be able to supply a ServerText adapter.
 */
package ir.dorbenor.magazine.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ir.dorbenor.core.data.model.ui.ServerText

/**
 * ArticleDetailsDto Json Adapter
 */
public class ArticleDetailsDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ArticleDetailsDto>() {
    /**
     * Each name's position here is its branch number in fromJson's when, e.g. "likes" is 4 and so
     * fills likeCount; adding or reordering a key means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "title", "subtitle_key_text", "subtitle_value_text", "likes", "dislikes",
        "is_liked_by_user", "is_disliked_by_user", "image", "content"
    )

    /**
     * The last argument names only the first property using it; the same instance also reads likes
     * and dislikes.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "id"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "title"
    )

    /**
     * Serves both subtitle_key_text and subtitle_value_text.
     */
    private val serverTextAdapter: JsonAdapter<ServerText> = moshi.adapter(
        ServerText::class.java, emptySet(), "subtitleKeyText"
    )

    /**
     * Serves both is_liked_by_user and is_disliked_by_user.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isLiked"
    )

    /**
     * Returns a full DTO or throws, so it never returns null itself; keys may arrive in any order,
     * unknown ones are skipped, and a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ArticleDetailsDto? {
        // Each local stays null until its key is read, which is how an absent key is detected
        // after the loop.
        var id: Int? = null
        var title: String? = null
        var subtitleKeyText: ServerText? = null
        var subtitleValueText: ServerText? = null
        var likeCount: Int? = null
        var dislikeCount: Int? = null
        var isLiked: Boolean? = null
        var isDisliked: Boolean? = null
        var image: String? = null
        var content: String? = null

        // The reader must be at the start of an object, otherwise beginObject throws.
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName consumes a matched name and returns its options index; with no match it
            // returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                // If the delegate yields null, the read fails at once with unexpectedNull naming
                // both the property and the JSON key, so no local is ever set back to null.
                0 -> id = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "id", "id", reader
                )
                1 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "title", "title", reader
                )
                2 -> subtitleKeyText = serverTextAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "subtitleKeyText", "subtitle_key_text", reader
                )
                3 -> subtitleValueText = serverTextAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "subtitleValueText", "subtitle_value_text", reader
                )
                4 -> likeCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "likeCount", "likes", reader
                )
                5 -> dislikeCount = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "dislikeCount", "dislikes", reader
                )
                6 -> isLiked = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isLiked", "is_liked_by_user", reader
                )
                7 -> isDisliked = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isDisliked", "is_disliked_by_user", reader
                )
                8 -> image = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "image", "image", reader
                )
                9 -> content = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "content", "content", reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed because -1 leaves the name unread: skipName drops it
                    // and skipValue drops the whole value, nested objects included, so the next
                    // hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        // The whole object is consumed before any absent key is reported.
        reader.endObject()
        // Nulls were rejected inside the loop, so a null local here can only mean the key never
        // appeared; e.g. a payload without "content" throws missingProperty("content", "content").
        return ArticleDetailsDto(
            id = id ?: throw missingProperty("id", "id", reader),
            title = title ?: throw missingProperty("title", "title", reader),
            subtitleKeyText = subtitleKeyText ?: throw missingProperty(
                "subtitleKeyText", "subtitle_key_text", reader
            ),
            subtitleValueText = subtitleValueText ?: throw missingProperty(
                "subtitleValueText", "subtitle_value_text", reader
            ),
            likeCount = likeCount ?: throw missingProperty("likeCount", "likes", reader),
            dislikeCount = dislikeCount ?: throw missingProperty(
                "dislikeCount", "dislikes", reader
            ),
            isLiked = isLiked ?: throw missingProperty(
                "isLiked", "is_liked_by_user", reader
            ),
            isDisliked = isDisliked ?: throw missingProperty(
                "isDisliked", "is_disliked_by_user", reader
            ),
            image = image ?: throw missingProperty("image", "image", reader),
            content = content ?: throw missingProperty("content", "content", reader)
        )
    }

    /**
     * Output key order is fixed by the calls below, whatever order the keys were read in.
     */
    override fun toJson(writer: JsonWriter, value: ArticleDetailsDto?) {
        // A null value is refused rather than written as JSON null; the message points callers to
        // nullSafe() for that case.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("subtitle_key_text")
        serverTextAdapter.toJson(writer, value.subtitleKeyText)
        writer.name("subtitle_value_text")
        serverTextAdapter.toJson(writer, value.subtitleValueText)
        writer.name("likes")
        intAdapter.toJson(writer, value.likeCount)
        writer.name("dislikes")
        intAdapter.toJson(writer, value.dislikeCount)
        writer.name("is_liked_by_user")
        booleanAdapter.toJson(writer, value.isLiked)
        writer.name("is_disliked_by_user")
        booleanAdapter.toJson(writer, value.isDisliked)
        writer.name("image")
        stringAdapter.toJson(writer, value.image)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for ArticleDetailsDto and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ArticleDetailsDto").append(')')
    }
}
