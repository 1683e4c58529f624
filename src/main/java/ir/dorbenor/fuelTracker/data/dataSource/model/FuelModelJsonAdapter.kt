/*
 * Converts a FuelModel to and from JSON by hand-written reads and writes, with no reflection on
 * the common path. fromJson walks the object's keys once and matches each against the option
 * table. It keeps each value in a local and clears a bit in an int mask for every optional field
 * it meets. After the object closes, the mask decides between the plain constructor and Kotlin's
 * synthetic defaults constructor, which is found by reflection once and cached. toJson writes the
 * ten JSON keys in a fixed order and never writes license or submittedAtPersianFormat.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FuelModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelModel>() {

    /**
     * selectName returns the index in this list, and the when branches in fromJson test those
     * indexes. Inserting or reordering a key means renumbering those branches.
     */
    private val options: Options = Options.of(
        "id",
        "car_user_id",
        "mileage",
        "fuel_liter_price",
        "fuel_liter",
        "fuel_total_price",
        "fuel_total_price_formatted",
        "created_at",
        "updated_at",
        "submitted_at",
    )

    /**
     * The boxed Int type lets this adapter read and write JSON null. It serves id, car_user_id,
     * mileage and fuel_total_price.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * Primitive int type, used only for the two required fields. If it yields null, fromJson
     * throws unexpectedNull.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "fuelLiterPrice")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "fuelTotalPriceFormatted")

    /**
     * Cached synthetic constructor, filled by the first call that needs defaults. Volatile makes
     * the write visible to other threads, and two threads racing only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<FuelModel>? = null

    override fun fromJson(reader: JsonReader): FuelModel {
        reader.beginObject()

        // All bits start set. Each bit stands for the constructor parameter at the same position.
        // A cleared bit means the value came from JSON, and a set bit makes the synthetic
        // constructor use that property's default.
        var mask = -1

        var id: Int? = null
        var carUserId: Int? = null
        var mileage: Int? = null
        // Required values start as null so that, after the loop, a missing key can be told apart
        // from a present one.
        var fuelLiterPrice: Int? = null
        var fuelLiter: Int? = null
        var fuelTotalPrice: Int? = null
        var fuelTotalPriceFormatted: String? = null
        var createdAt: String? = null
        var updatedAt: String? = null
        var submittedAt: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed, name and value both, so extra fields are ignored
                    // rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1.inv())
                }

                1 -> {
                    carUserId = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 1).inv()
                }

                2 -> {
                    mileage = nullableIntAdapter.fromJson(reader)
                    mask = mask and (1 shl 2).inv()
                }

                3 -> {
                    // A JSON null for a required field fails here. No mask bit is cleared because
                    // this parameter has no default.
                    fuelLiterPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelLiterPrice", "fuel_liter_price", reader)
                }

                4 -> {
                    fuelLiter = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelLiter", "fuel_liter", reader)
                }

                5 -> {
                    fuelTotalPrice = nullableIntAdapter.fromJson(reader)
                    // Bit 6 rather than 5, because constructor position 5 is license, which JSON
                    // never supplies. From here on each bit is the option index plus one.
                    mask = mask and (1 shl 6).inv()
                }

                6 -> {
                    fuelTotalPriceFormatted = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 7).inv()
                }

                7 -> {
                    createdAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 8).inv()
                }

                8 -> {
                    updatedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 9).inv()
                }

                9 -> {
                    submittedAt = nullableStringAdapter.fromJson(reader)
                    mask = mask and (1 shl 10).inv()
                }
            }
        }

        reader.endObject()

        // ساخت آبجکت نهایی
        if (mask == -1992) {
            // Reached when mask is -1992, which is -1 with bits 0, 1, 2 and 6 to 10 cleared
            // (1+2+4+64+128+256+512+1024 = 1991). Every optional key was present, so the ordinary
            // constructor suffices. The two ignored properties get null, which matches their
            // defaults.
            return FuelModel(
                id = id,
                carUserId = carUserId,
                mileage = mileage,
                fuelLiterPrice = fuelLiterPrice ?: throw Util.missingProperty("fuelLiterPrice", "fuel_liter_price", reader),
                fuelLiter = fuelLiter ?: throw Util.missingProperty("fuelLiter", "fuel_liter", reader),
                license = null,
                fuelTotalPrice = fuelTotalPrice,
                fuelTotalPriceFormatted = fuelTotalPriceFormatted,
                createdAt = createdAt,
                updatedAt = updatedAt,
                submittedAt = submittedAt,
                submittedAtPersianFormat = null
            )
        } else {
            // The parameter list mirrors the synthetic constructor: the twelve properties, with
            // boxed types for nullable Ints, then the int mask and the marker. Example: a body
            // without mileage leaves bit 2 set, so mask is -1988 and this path runs.
            val constructor = constructorRef ?: FuelModel::class.java.getDeclaredConstructor(
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // Missing required keys still throw here, after the whole object has been read. The
            // nulls in slots 5 and 11 are replaced by defaults, because bits 5 and 11 are never
            // cleared.
            return constructor.newInstance(
                id,
                carUserId,
                mileage,
                fuelLiterPrice ?: throw Util.missingProperty("fuelLiterPrice", "fuel_liter_price", reader),
                fuelLiter ?: throw Util.missingProperty("fuelLiter", "fuel_liter", reader),
                null,
                fuelTotalPrice,
                fuelTotalPriceFormatted,
                createdAt,
                updatedAt,
                submittedAt,
                null,
                mask,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: FuelModel?
    ) {
        // Null is rejected rather than written, so callers that need nullable output must wrap
        // this adapter.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        // Every key is written even when its value is null. Whether a null pair reaches the output
        // depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)

        writer.name("car_user_id")
        nullableIntAdapter.toJson(writer, value.carUserId)

        writer.name("mileage")
        nullableIntAdapter.toJson(writer, value.mileage)

        writer.name("fuel_liter_price")
        intAdapter.toJson(writer, value.fuelLiterPrice)

        writer.name("fuel_liter")
        intAdapter.toJson(writer, value.fuelLiter)

        writer.name("fuel_total_price")
        nullableIntAdapter.toJson(writer, value.fuelTotalPrice)

        writer.name("fuel_total_price_formatted")
        nullableStringAdapter.toJson(writer, value.fuelTotalPriceFormatted)

        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)

        writer.name("updated_at")
        nullableStringAdapter.toJson(writer, value.updatedAt)

        writer.name("submitted_at")
        nullableStringAdapter.toJson(writer, value.submittedAt)

        writer.endObject()
    }

    /**
     * Only a label for debugging and error messages; it does not affect serialization.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(FuelModel)"
    }
}
