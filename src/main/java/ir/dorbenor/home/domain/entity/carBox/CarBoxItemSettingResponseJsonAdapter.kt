/*
 * Converts CarBoxItemSettingResponse to and from JSON with Moshi, and rejects a missing or null
 * enabled, key or name. fromJson records in a bitmask whether helpText was seen. If it was,
 * fromJson calls the primary constructor; otherwise it calls the Kotlin defaults constructor
 * through reflection, so helpText takes its declared default. That reflected constructor is looked
 * up once and cached in a field shared across calls. toJson always writes all four keys, nulls
 * included.
 */
package ir.dorbenor.home.domain.entity.carBox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CarBoxItemSettingResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CarBoxItemSettingResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled", "key", "name", "helpText")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "enabled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "helpText")

    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two threads
     * race, each just looks it up and stores the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CarBoxItemSettingResponse>? = null

    override fun toString(): String =
        buildString(47) { append("GeneratedJsonAdapter(CarBoxItemSettingResponse)") }

    override fun fromJson(reader: JsonReader): CarBoxItemSettingResponse {
        // Local mutable variables to hold parsed properties.
        var enabled: Boolean? = null
        var key: String? = null
        var name: String? = null
        var helpText: String? = null

        // All bits start set, and each set bit asks for a parameter's default; only bit 3, for
        // helpText, is ever cleared, because the other three parameters have no default to ask
        // for.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required field fails here at once, rather than when
                    // the object is constructed.
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "enabled", "enabled", reader
                    )
                }

                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key", "key", reader
                    )
                }

                2 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "name", "name", reader
                    )
                }

                3 -> {
                    // A JSON null here still counts as supplied and clears the bit.
                    helpText = nullableStringAdapter.fromJson(reader)
                    // Clear the helpText bit (bit index 3) since it was explicitly parsed.
                    mask = mask and 8.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bit 3 from -1 (all ones) leaves ...11110111, which is -9, so this branch runs
        // exactly when the helpText key appeared.
        return if (mask == -9) { // helpText was present, so no default is needed
            CarBoxItemSettingResponse(
                enabled = enabled ?: throw Util.missingProperty(
                    "enabled", "enabled", reader
                ),
                key = key ?: throw Util.missingProperty(
                    "key", "key", reader
                ),
                name = name ?: throw Util.missingProperty(
                    "name", "name", reader
                ),
                helpText = helpText
            )
        } else {
            // helpText was absent: use the defaults constructor through reflection.
            val localConstructor = constructorRef ?: CarBoxItemSettingResponse::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType, String::class.java, String::class.java,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

            // Mask -1 reaches the constructor here, so helpText gets its default; the bits for
            // enabled, key and name are ignored because those parameters have no defaults, and the
            // final null fills the marker parameter.
            localConstructor.newInstance(
                enabled ?: throw Util.missingProperty(
                    "enabled", "enabled", reader
                ),
                key ?: throw Util.missingProperty(
                    "key", "key", reader
                ),
                name ?: throw Util.missingProperty(
                    "name", "name", reader
                ),
                helpText, // Pass null or the parsed value.
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarBoxItemSettingResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)

        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("helpText")
        nullableStringAdapter.toJson(writer, value_.helpText)
        writer.endObject()
    }
}
