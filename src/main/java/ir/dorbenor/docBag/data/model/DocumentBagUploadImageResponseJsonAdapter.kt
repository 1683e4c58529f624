/*
 * Converts between JSON and DocumentBagUploadImageResponse, where message and key are required and
 * image and id may be null or absent. fromJson gathers each key into a nullable local and checks
 * the required ones only after the object closes. toJson writes all four keys in table order.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentBagUploadImageResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<DocumentBagUploadImageResponse>() {
    /**
     * Branch numbers in fromJson follow this order: message 0, key 1, image 2, id 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "key", "image", "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "image")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "id")

    public override fun fromJson(reader: JsonReader): DocumentBagUploadImageResponse {
        var message: String? = null
        var key: String? = null
        var image: String? = null
        var id: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            0 -> {
                message = this.stringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here with unexpectedNull,
                // before the rest of the object is read.
                if (message == null) {
                    throw Util.unexpectedNull("message", "message", reader)
                }
            }

            1 -> {
                key = this.stringAdapter.fromJson(reader)
                if (key == null) {
                    throw Util.unexpectedNull("key", "key", reader)
                }
            }

            2 -> {
                image = this.nullableStringAdapter.fromJson(reader)
            }

            3 -> {
                id = this.nullableIntAdapter.fromJson(reader)
            }

            -1 -> {
                // Unknown keys are dropped; the name is skipped first because selectName left it
                // unread.
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // A required key that never appeared fails with missingProperty. Message is checked first,
        // so an object lacking both keys reports message. For example, {"key":"k"} throws for
        // message, while {"message":"m","key":"k"} yields null id and image.
        return DocumentBagUploadImageResponse(
        id = id,
        message = message ?: throw Util.missingProperty("message", "message", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        image = image,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DocumentBagUploadImageResponse?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.stringAdapter.toJson(writer, value_.message)
        writer.name("key")
        this.stringAdapter.toJson(writer, value_.key)
        writer.name("image")
        this.nullableStringAdapter.toJson(writer, value_.image)
        writer.name("id")
        this.nullableIntAdapter.toJson(writer, value_.id)
        writer.endObject()
    }

    /**
     * 52 is the 21-character prefix, the 30-character type name and the closing parenthesis.
     */
    public override fun toString(): String = buildString(52) { append("GeneratedJsonAdapter(").append("DocumentBagUploadImageResponse").append(')') }
}
