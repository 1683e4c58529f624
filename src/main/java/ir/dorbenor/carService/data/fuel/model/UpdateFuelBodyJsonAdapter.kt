/*
 * Converts UpdateFuelBody to and from a JSON object with the keys submitted_at, mileage,
 * fuel_liter_price and fuel_liter, using Moshi. fromJson loops over the object and gathers each
 * known key into a local nullable. It constructs the body after endObject. toJson writes all four
 * keys in that same order. The two required strings go through one delegate, mileage through a
 * separate nullable one, and the price through an int delegate.
 */
package ir.dorbenor.carService.data.fuel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateFuelBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UpdateFuelBody>() {

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): UpdateFuelBody {
        var submittedAt: String? = null
        var mileage: String? = null
        var fuelLiterPrice: Int? = null
        var fuelLiter: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Case numbers are indices into options, so reordering the names there changes which
            // property each key fills. Unknown keys (-1) are skipped whole. When a key appears
            // twice, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    submittedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("submittedAt", "submitted_at", reader)
                }
                1 -> {
                    // mileage is the only field that accepts JSON null or may be absent. In both
                    // cases it ends up as null instead of throwing.
                    mileage = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    fuelLiterPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelLiterPrice", "fuel_liter_price", reader)
                }
                3 -> {
                    fuelLiter = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelLiter", "fuel_liter", reader)
                }
            }
        }
        reader.endObject()
        return UpdateFuelBody(
            submittedAt = submittedAt ?: throw Util.missingProperty("submittedAt", "submitted_at", reader),
            mileage = mileage,
            fuelLiterPrice = fuelLiterPrice ?: throw Util.missingProperty("fuelLiterPrice", "fuel_liter_price", reader),
            fuelLiter = fuelLiter ?: throw Util.missingProperty("fuelLiter", "fuel_liter", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpdateFuelBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("submitted_at")
        stringAdapter.toJson(writer, value.submittedAt)
        writer.name("mileage")
        // When mileage is null, whether the key is written at all depends on the writer's
        // serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.mileage)
        writer.name("fuel_liter_price")
        intAdapter.toJson(writer, value.fuelLiterPrice)
        writer.name("fuel_liter")
        stringAdapter.toJson(writer, value.fuelLiter)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("UpdateFuelBody").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("submitted_at", "mileage", "fuel_liter_price",
        "fuel_liter")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "submittedAt")

    /**
     * Built for the same String class as stringAdapter but typed String?, so its result can be
     * assigned to mileage without a null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "mileage")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "fuelLiterPrice")
}
