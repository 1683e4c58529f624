/*
 * Moshi adapter that converts `HomeDebtShortcutButtonDto` to and from a JSON object. `fromJson`
 * accepts keys in any order, discards unknown ones, and records in a bit mask which of the four
 * known fields it saw. When all four appear it calls the primary constructor. Otherwise it
 * reflects once onto Kotlin's defaults constructor and passes the mask, so absent fields keep the
 * data class defaults. That constructor is cached in a field shared by all calls, and `toJson`
 * writes a name for all four properties.
 */
package ir.dorbenor.debtsShortcut.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeDebtShortcutButtonDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeDebtShortcutButtonDto>() {
    /**
     * The order here fixes the index that `selectName` returns. Index 0 to 3 picks both the branch
     * below and the mask bit that branch clears.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("disabled", "title", "goes_to", "route_type")

    /**
     * `javaPrimitiveType` requests the adapter for primitive `boolean`, which matches the
     * constructor parameter type.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "disabled")

    /**
     * The same nullable adapter serves `title`, `goes_to` and `route_type`.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<HomeDebtShortcutButtonDto>? = null

    override fun fromJson(reader: JsonReader): HomeDebtShortcutButtonDto? {
        var disabled: Boolean = false
        var title: String? = null
        var goesTo: String? = null
        var routeType: String? = null
        // The mask starts as all ones, and reading field n clears bit n.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for `disabled` throws here instead of falling back to
                    // false, while the string fields accept null.
                    disabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("disabled", "disabled", reader)
                    mask = mask and (1 shl 0).inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }
                2 -> {
                    goesTo = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }
                3 -> {
                    routeType = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 3).inv()
                }
                -1 -> {
                    // `skipValue` discards the entire value, including nested objects or arrays,
                    // so parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -16 means bits 0 to 3 were all cleared. For example, if only `title` is read,
        // the mask is -3. That sends parsing to the reflective path, where set bits 0, 2 and 3
        // make `disabled`, `goesTo` and `routeType` take their defaults.
        if (mask == -16) {
            return HomeDebtShortcutButtonDto(
                disabled,
                title,
                goesTo,
                routeType,
            )
        } else {
            // Some fields were absent: use the synthetic defaults constructor with the presence mask
            val ctor = constructorRef ?: HomeDebtShortcutButtonDto::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it }
            // Set bits in `mask` tell the constructor which arguments to replace with defaults.
            // The trailing null fills the marker parameter.
            return ctor.newInstance(
                disabled,
                title,
                goesTo,
                routeType,
                mask,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: HomeDebtShortcutButtonDto?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("disabled")
        booleanAdapter.toJson(writer, value.disabled)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("goes_to")
        nullableStringAdapter.toJson(writer, value.goesTo)
        writer.name("route_type")
        nullableStringAdapter.toJson(writer, value.routeType)
        writer.endObject()
    }

    override fun toString(): String = ("GeneratedJsonAdapter(" + "HomeDebtShortcutButtonDto" + ")")
}
