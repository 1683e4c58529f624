/*
 * Moshi adapter that maps ExpandableDetails to a JSON object with the keys image, ratingScale,
 * style and message. fromJson gathers the fields into locals and tracks in a bitmask whether the
 * defaulted style key appeared. It then builds the object with either the plain constructor or the
 * Kotlin defaults constructor, which it finds by reflection and caches. toJson writes the keys in
 * that same order.
 */
package ir.dorbenor.framework.cloudMessaging.webEngage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ExpandableDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ExpandableDetails>() {
    /**
     * The index of each name here is the value selectName returns, so the when branches 0 to 3
     * must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("image", "ratingScale", "style",
            "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "image")

    /**
     * The boxed Integer class lets a JSON null be read as a null Int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "ratingScale")

    /**
     * The constructor is looked up on first use and reused. Volatile makes the cached value
     * visible across threads, and a race only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ExpandableDetails>? = null

    override fun fromJson(reader: JsonReader): ExpandableDetails {
        var ratingScale: Int? = null
        var image: String? = null
        var style: String? = null
        var message: String? = null
        // All bits set marks every defaulted parameter as missing. Bit 2 (value 4) stands for
        // style, the third parameter and the only one with a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> image = nullableStringAdapter.fromJson(reader)
                1 -> ratingScale = nullableIntAdapter.fromJson(reader)
                2 -> {
                    style = nullableStringAdapter.fromJson(reader)
                    // The bit is cleared whenever the key is present, even with a JSON null, so an
                    // explicit null is kept instead of becoming BIG_PICTURE.
                    mask = mask and 0x00000004.inv()
                }
                3 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -1 with bit 2 cleared is -5, so this branch runs only when style was in the JSON. For
        // example, {"image":"a"} leaves the mask at -1 and goes to the else branch.
        return if (mask == -5) {
            ExpandableDetails(
                ratingScale = ratingScale,
                image = image,
                style = style,
                message = message
            )
        } else {
            // The defaults constructor takes the four fields, then the mask and a marker argument.
            // Each set bit in the mask makes it use the declared default, so a missing style
            // becomes BIG_PICTURE while missing non-defaulted fields stay null.
            val localConstructor: Constructor<ExpandableDetails> = this.constructorRef ?:
                    ExpandableDetails::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                image,
                ratingScale,
                style,
                message,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ExpandableDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.name("ratingScale")
        nullableIntAdapter.toJson(writer, value.ratingScale)
        writer.name("style")
        nullableStringAdapter.toJson(writer, value.style)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ExpandableDetails").append(')')
        }
}
