/*
 * Converts between a JSON object with license, plate and plate_string keys and a CarInfo, using
 * Moshi. fromJson matches each key against a fixed name table and passes the value to a String or
 * PlateInfo adapter. It builds CarInfo only after the object closes, and only if all three values
 * were seen. toJson writes the three keys in a fixed order. Moshi locates this adapter by its
 * class name because CarInfo carries @JsonClass(generateAdapter = true).
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CarInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarInfo>() {
    /**
     * The position of each name here is the number selectName returns, so the when branches in
     * fromJson must follow this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("license", "plate", "plate_string")

    /**
     * One String adapter serves both license and plate_string; the last argument only labels the
     * field in lookup errors.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "license"
    )

    private val plateInfoAdapter = moshi.adapter<PlateInfo>(
        PlateInfo::class.java,
        emptySet(), "plate"
    )

    override fun fromJson(reader: JsonReader): CarInfo {
        var license: String? = null
        var plate: PlateInfo? = null
        var plateString: String? = null

        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    0 -> license = stringAdapter.fromJson(this) ?: throw unexpectedNull("license", "license", this)
                    1 -> plate = plateInfoAdapter.fromJson(this) ?: throw unexpectedNull("plate", "plate", this)
                    2 -> plateString = stringAdapter.fromJson(this) ?: throw unexpectedNull("plateString", "plate_string", this)
                    -1 -> {
                        // selectName returns -1 for an unknown key, and both its name and its
                        // value must be consumed to keep the reader in step.
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        return CarInfo(
            license = license ?: throw missingProperty("license", "license", reader),
            plate = plate ?: throw missingProperty("plate", "plate", reader),
            plateString = plateString ?: throw missingProperty("plateString", "plate_string", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()

            name("license")
            stringAdapter.toJson(this, value.license)

            name("plate")
            plateInfoAdapter.toJson(this, value.plate)

            name("plate_string")
            stringAdapter.toJson(this, value.plateString)

            endObject()
        }
    }

    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("CarInfo").append(')')
    }
}
