/*
 * Converts PlateInfo to and from JSON objects with the optional keys license, plate and
 * plate_string. fromJson reads known keys in any order and marks in a bit mask which ones
 * appeared. It then builds the object either directly or through Kotlin's default-arguments
 * constructor, which is cached in constructorRef after the first lookup.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PlateInfoJsonAdapter(moshi: Moshi) : JsonAdapter<PlateInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("license", "plate", "plate_string")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "license")
    /**
     * The nested plate object is read and written by whatever adapter this Moshi instance supplies
     * for Plate.
     */
    private val nullablePlateAdapter: JsonAdapter<Plate?> = moshi.adapter(Plate::class.java, emptySet(), "plate")

    @Volatile
    private var constructorRef: Constructor<PlateInfo>? = null

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PlateInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PlateInfo {
        var license: String? = null
        var plate: Plate? = null
        var plateString: String? = null
        // Bits 0, 1 and 2 start set, and each is cleared when its key is read, even if the value
        // is null; a bit still set marks a parameter left to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    license = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -2
                }

                1 -> {
                    plate = nullablePlateAdapter.fromJson(reader)
                    mask0 = mask0 and -3
                }

                2 -> {
                    plateString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and -5
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with the low three bits cleared, meaning every key appeared. For example, JSON
        // with only license and plate_string gives -1 and -2 and -5 = -6, with bit 1 still set, so
        // the reflective path runs and plate takes its default.
        return if (mask0 == -8) {
            PlateInfo(
                license = license,
                plate = plate,
                plateString = plateString,
            )
        } else {
            val localConstructor: Constructor<PlateInfo> = this.constructorRef ?: PlateInfo::class.java.getDeclaredConstructor(
                String::class.java, Plate::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
            localConstructor.newInstance(
                license,
                plate,
                plateString,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PlateInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        nullableStringAdapter.toJson(writer, value_.license)
        writer.name("plate")
        nullablePlateAdapter.toJson(writer, value_.plate)
        writer.name("plate_string")
        nullableStringAdapter.toJson(writer, value_.plateString)
        writer.endObject()
    }
}
