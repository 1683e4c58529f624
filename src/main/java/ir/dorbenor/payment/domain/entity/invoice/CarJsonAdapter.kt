/*
 * Converts Car to and from a JSON object whose plateString property travels under the key
 * plate_string. fromJson reads keys in any order into local variables through delegate adapters
 * for String, Int, Plate and nullable String. It then calls the Car constructor once after
 * endObject, throwing for any required key that never appeared. toJson writes the six keys back in
 * declaration order.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Car>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
                "barcode",
                "id",
                "license",
                "plate",
                "plate_string",
                "vin",
                )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "barcode")

    /**
     * Reads id with Moshi's built-in int adapter; the Int? local in fromJson only tracks whether
     * the key was seen.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "id")

    private val plateAdapter: JsonAdapter<Plate> =
        moshi.adapter(Plate::class.java, emptySet(), "plate")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "vin")

    override fun fromJson(reader: JsonReader): Car {
        var barcode: String? = null
        var id: Int? = null
        var license: String? = null
        var plate: Plate? = null
        var plateString: String? = null
        var vin: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index follows the order in options; unknown keys are skipped with their values,
            // and a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    barcode = stringAdapter.fromJson(reader)
                    if (barcode == null) {
                        // A present-but-null required value fails at once with both the property
                        // and the JSON name; for example, a null plate_string reports plateString.
                        throw Util.unexpectedNull("barcode", "barcode", reader)
                    }
                }

                1 -> {
                    id = intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }

                2 -> {
                    license = stringAdapter.fromJson(reader)
                    if (license == null) {
                        throw Util.unexpectedNull("license", "license", reader)
                    }
                }

                3 -> {
                    plate = plateAdapter.fromJson(reader)
                    if (plate == null) {
                        throw Util.unexpectedNull("plate", "plate", reader)
                    }
                }

                4 -> {
                    plateString = stringAdapter.fromJson(reader)
                    if (plateString == null) {
                        throw Util.unexpectedNull("plateString", "plate_string", reader)
                    }
                }

                // vin needs no check, since an explicit JSON null and an absent key both leave it
                // null.
                5 -> vin = nullableStringAdapter.fromJson(reader)

            }
        }
        reader.endObject()
        // No defaults constructor is needed because no Car parameter has a default; each missing
        // required key throws missingProperty here, checked in parameter order, so the first
        // absent one is reported.
        return Car(
            barcode = barcode ?: throw Util.missingProperty("barcode", "barcode", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader),
            license = license ?: throw Util.missingProperty("license", "license", reader),
            plate = plate ?: throw Util.missingProperty("plate", "plate", reader),
            plateString = plateString ?: throw Util.missingProperty("plateString", "plate_string",
                    reader),
            vin = vin
        )
    }

    override fun toJson(writer: JsonWriter, value: Car?) {
        // Refuses null; wrap the adapter with nullSafe() to emit null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Each key is written under its JSON name, in constructor order.
        writer.beginObject()
        writer.name("barcode")
        stringAdapter.toJson(writer, value.barcode)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("license")
        stringAdapter.toJson(writer, value.license)
        writer.name("plate")
        plateAdapter.toJson(writer, value.plate)
        writer.name("plate_string")
        stringAdapter.toJson(writer, value.plateString)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value.vin)
        writer.endObject()
    }

    /**
     * 25 is only the builder's initial capacity.
     */
    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(")
            .append("Car")
            .append(')')
    }
}
