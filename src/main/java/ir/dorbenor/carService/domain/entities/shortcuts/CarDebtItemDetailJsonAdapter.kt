/*
 * Converts CarDebtItemDetail to and from a JSON object with the keys text and style. text goes
 * through a nullable string adapter, and style goes through the adapter Moshi supplies for
 * CarDebtsItemStyle. fromJson tracks the keys it sees in a bit mask. It uses the primary
 * constructor when both keys appeared and otherwise the cached default-argument constructor, while
 * toJson writes both keys.
 */
package ir.dorbenor.carService.domain.entities.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarDebtItemDetailJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarDebtItemDetail>() {
    /**
     * Keeps the reflected constructor after the first read that misses a key, so later partial
     * objects skip the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CarDebtItemDetail>? = null
    /**
     * Index 0 maps to mask bit 1 and index 1 maps to mask bit 2 in fromJson.
     */
    private val options: Options = Options.of("text", "style")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "text")
    private val carDebtsItemStyleAdapter: JsonAdapter<CarDebtsItemStyle?> =
        moshi.adapter(CarDebtsItemStyle::class.java, emptySet(), "style")

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("CarDebtItemDetail").append(')') }

    override fun fromJson(reader: JsonReader): CarDebtItemDetail {
        reader.beginObject()
        var text: String? = null
        var style: CarDebtsItemStyle? = null
        // Bits still set mark properties absent from the JSON; those take their defaults.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // An explicit JSON null is stored as given and still clears the bit, so only
                    // an absent key goes through the default path.
                    style = carDebtsItemStyleAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // -1 and not 3 = -4, so both keys were read.
        if (mask == -4) {
            return CarDebtItemDetail(text, style)
        }
        val localConstructor = this.constructorRef ?: CarDebtItemDetail::class.java.getDeclaredConstructor(
            String::class.java,
            CarDebtsItemStyle::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // Example: JSON with only text gives mask = -3, and bit 2 still being set makes style take
        // its declared default.
        return localConstructor.newInstance(text, style, mask, null)
    }

    /**
     * A null value throws; callers that want null output must wrap this adapter with nullSafe.
     */
    override fun toJson(writer:JsonWriter, value_ : CarDebtItemDetail?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("style")
        carDebtsItemStyleAdapter.toJson(writer, value_.style)
        writer.endObject();
    }
}
