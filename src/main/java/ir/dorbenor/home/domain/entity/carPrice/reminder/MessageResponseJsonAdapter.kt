/*
 * Converts MessageResponse to and from JSON through Moshi's streaming reader and writer. fromJson
 * walks the object key by key, uses a bitmask to note which constructor parameters appeared, and
 * then builds the result. It calls the plain constructor when every parameter was read. Otherwise
 * it calls the synthetic defaults constructor, which it finds by reflection and caches in
 * constructorRef. toJson always writes the message key, even when the value is null.
 */
package ir.dorbenor.home.domain.entity.carPrice.reminder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message"
    )

    @Volatile
    private var constructorRef: Constructor<MessageResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(MessageResponse)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): MessageResponse {
        var message: String? = null
        // Bit 0 stands for message; starting from -1 leaves every bit set, meaning "not read, use
        // the default".
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    // Clearing bit 0 turns -1 into 0xfffffffe, which marks message as supplied,
                    // even if its JSON value was null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The mask equals 0xfffffffe only when message was present.
        if (mask0 == 0xfffffffe.toInt()) {
            return MessageResponse(
                message
            )
        } else {
            // The reflective lookup runs only while constructorRef is empty. Threads that race
            // here just repeat it and store the same constructor.
            val localMessageProp: Constructor<MessageResponse> = this.constructorRef
                ?: MessageResponse::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask tells the constructor which parameters take their defaults, and null fills
            // the marker argument.
            return localMessageProp.newInstance(
                message,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: MessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
