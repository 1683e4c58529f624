/*
 * Reads and writes CarMainMenuImage as a JSON object with keys theme, mime and url. fromJson reads
 * each key into a local and records in a bit mask whether the defaulted theme appeared. It then
 * builds the object with the plain constructor, or through a cached reflective constructor that
 * fills in defaults. toJson writes all three keys in a fixed order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarMainMenuImageJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarMainMenuImage>() {
    /**
     * Position in this list is the case number matched in fromJson: 0 for theme, 1 for mime, 2 for
     * url.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("theme", "mime", "url")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "theme",
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(
            String::class.java,
            emptySet(),
            "mime",
        )

    @Volatile
    private var constructorRef: Constructor<CarMainMenuImage>? = null

    /**
     * The capacity 38 is the exact length of "GeneratedJsonAdapter(CarMainMenuImage)", which is 21
     * + 16 + 1 characters.
     */
    override fun toString() = buildString(38) {
        append("GeneratedJsonAdapter(").append("CarMainMenuImage").append(')')
    }

    override fun fromJson(reader: JsonReader): CarMainMenuImage {
        var theme: String? = null
        var mime: String? = null
        var url: String? = null
        // Cleared bits mark optional parameters that were present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { theme = nullableStringAdapter.fromJson(reader); mask = mask and 1.inv() }
                // A JSON null for a required key fails here at once, while a key that never
                // appears is caught later by missingProperty.
                1 -> mime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mime", "mime", reader)
                2 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // A mask of -2 means only bit 0 was cleared, so theme appeared and the plain constructor
        // can take every value. For example, {"mime":"a","url":"b"} leaves the mask at -1, so the
        // reflective path runs and theme gets its declared default.
        if (mask == -2) {
            return CarMainMenuImage(
                theme = theme,
                mime = mime ?: throw Util.missingProperty("mime", "mime", reader),
                url = url ?: throw Util.missingProperty("url", "url", reader),
            )
        }

        // The synthetic constructor takes the three values, then the mask whose set bits mark
        // parameters to default, then a marker. This list of parameter types must match it
        // exactly.
        val ctor = constructorRef ?: CarMainMenuImage::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        return ctor.newInstance(
            theme,
            mime ?: throw Util.missingProperty("mime", "mime", reader),
            url ?: throw Util.missingProperty("url", "url", reader),
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CarMainMenuImage?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("theme")
        nullableStringAdapter.toJson(writer, value.theme)
        writer.name("mime")
        stringAdapter.toJson(writer, value.mime)
        writer.name("url")
        stringAdapter.toJson(writer, value.url)
        writer.endObject()
    }
}
