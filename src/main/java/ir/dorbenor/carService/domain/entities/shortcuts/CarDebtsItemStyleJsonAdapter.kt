/*
 * Maps CarDebtsItemStyle to and from a JSON object whose only known key is color, read and written
 * as a nullable string. fromJson ignores other keys and clears a mask bit when color appears. From
 * that mask it picks either the primary constructor or the reflectively cached default-argument
 * one.
 */
package ir.dorbenor.carService.domain.entities.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarDebtsItemStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarDebtsItemStyle>() {
    /**
     * Set by the first object read without a color key and reused on later reads.
     */
    @Volatile
    private var constructorRef: Constructor<CarDebtsItemStyle>? = null
    private val options: Options = Options.of("color")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "color")

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("CarDebtsItemStyle").append(')') }

    override fun fromJson(reader: JsonReader): CarDebtsItemStyle {
        reader.beginObject()
        var color: String? = null
        // Bits still set mark properties absent from the JSON; those take their defaults.
        var mask = -1
        while (reader.hasNext()) {
            // Any key other than color yields -1 and is skipped together with its value.
            when (reader.selectName(options)) {
                0 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -1 and not 1 = -2 means color was present; an empty object {} leaves mask at -1.
        if (mask == -2) {
            return CarDebtsItemStyle(color)
        }
        val localConstructor = this.constructorRef ?: CarDebtsItemStyle::class.java.getDeclaredConstructor(
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // Reached only when color was absent, so mask is -1 and color takes its declared default.
        return localConstructor.newInstance(color, mask, null)
    }

    /**
     * The color key is always emitted; a null color is written as null or dropped according to the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer:JsonWriter, value_ : CarDebtsItemStyle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.endObject();
    }
}
