/*
 * Converts Plate to and from JSON objects with four optional string keys, char, first, last and
 * state, all sharing one string adapter. fromJson uses the same scheme as the PlateInfo adapter: a
 * bit mask of the keys seen decides between a direct constructor call and the cached
 * default-arguments constructor.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlateJsonAdapter(moshi: Moshi) : JsonAdapter<Plate>() {
    private val options: JsonReader.Options = JsonReader.Options.of("char", "first", "last", "state")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "char")

    /**
     * Volatile, so a constructor found on one thread is seen by the others; if two threads race,
     * the lookup simply runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<Plate>? = null

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Plate").append(')')
    }

    override fun fromJson(reader: JsonReader): Plate {
        var char: String? = null
        var first: String? = null
        var last: String? = null
        var state: String? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    char = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    first = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    last = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                3 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -9
                }

                -1 -> {
                    // selectName leaves an unmatched name unread, so it must be skipped before its
                    // value; unknown keys are therefore ignored rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -16 means bits 0 to 3 are all cleared. For example, JSON with only char and state gives
        // -1 and -2 and -9 = -10, which leaves bits 1 and 2 set, so first and last take their
        // defaults.
        return if (mask0 == -16) {
            Plate(
                char = char,
                first = first,
                last = last,
                state = state,
            )
        } else {
            val localConstructor: Constructor<Plate> = this.constructorRef ?: Plate::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                char,
                first,
                last,
                state,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Plate?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("char")
        nullableStringAdapter.toJson(writer, value_.char)
        writer.name("first")
        nullableStringAdapter.toJson(writer, value_.first)
        writer.name("last")
        nullableStringAdapter.toJson(writer, value_.last)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }
}
