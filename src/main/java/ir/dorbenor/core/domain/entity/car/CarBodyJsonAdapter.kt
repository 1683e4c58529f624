/*
 * Converts between JSON objects and CarBody with Moshi, mapping snake_case keys to properties.
 * fromJson reads keys in any order and matches each one against options by index. It hands each
 * value to a shared adapter for that type, and clears a bit in mask0 for every optional property
 * it sees. When every optional key was present, CarBody's constructor is called directly.
 * Otherwise a cached synthetic constructor receives the mask, so Kotlin fills in defaults for the
 * absent properties. toJson writes all twenty properties back using the same keys, and license is
 * the only key whose absence makes parsing fail.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.data.model.PlateModel
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

@Suppress("unused")
class CarBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarBody>() {

    /**
     * The position in this list is the number selectName returns, so the when branches and their
     * mask bits in fromJson depend on this exact order; inserting or reordering a key means
     * renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "title",
        "license",
        "vin",
        "status",
        "has_automatic_freeway_payment",
        "has_automatic_tehran_payment",
        "debts",
        "national_code",
        "plate_string",
        "plate",
        "car_image",
        "build_year",
        "car_type_id",
        "body_status",
        "replaced_parts",
        "kilometer",
        "color",
        "remind_every",
        "model",
    )

    /**
     * Each adapter is looked up once per instance and shared by every property of its type;
     * nullableIntAdapter serves id and kilometer, and nullableStringAdapter serves title and
     * twelve other keys.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "id",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "title",
    )

    /**
     * This is the same String lookup typed as non-null and is used only for license; a null result
     * is turned into an error by the caller.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "license",
    )

    /**
     * Serves both payment flags; a JSON null read through it is rejected in fromJson instead of
     * being stored.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "hasAutomaticFreewayPayment",
    )

    private val nullableListOfCarDebtAdapter: JsonAdapter<List<CarDebt>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CarDebt::class.java),
        emptySet(),
        "debts",
    )

    private val nullablePlateModelAdapter: JsonAdapter<PlateModel?> = moshi.adapter(
        PlateModel::class.java,
        emptySet(),
        "plate",
    )

    /**
     * Caches the reflectively found default-argument constructor; a thread that still sees null
     * repeats the lookup and stores an equivalent Constructor.
     */
    @Volatile
    private var constructorRef: Constructor<CarBody>? = null

    /**
     * Capacity 29 is exactly the appended text: 20 characters for GeneratedJsonAdapter plus 9 for
     * (CarBody).
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(CarBody)") }

    override fun fromJson(reader: JsonReader): CarBody {
        // Locals start null, or false for the two flags, and the flags are only ever assigned
        // non-null values, which is why the direct call below can use !! on them.
        var id: Int? = null
        var title: String? = null
        var license: String? = null
        var vin: String? = null
        var status: String? = null
        var hasAutomaticFreewayPayment: Boolean? = false
        var hasAutomaticTehranPayment: Boolean? = false
        var debts: List<CarDebt>? = null
        var nationalCode: String? = null
        var plateString: String? = null
        var plate: PlateModel? = null
        var carImage: String? = null
        var buildYear: String? = null
        var carTypeId: String? = null
        var bodyStatus: String? = null
        var replacedParts: String? = null
        var kilometer: Int? = null
        var color: String? = null
        var remindEvery: String? = null
        var model: String? = null
        // Bit n stands for constructor parameter n. Reading an optional property clears its bit,
        // but bit 2 (license) is never cleared because license has no default.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    id = nullableIntAdapter.fromJson(reader)
                    // An explicit JSON null still counts as present, so id becomes null here
                    // rather than taking its default.
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    // title
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                // A JSON null fails immediately with unexpectedNull and touches no mask bit; a
                // missing license is only detected after the object ends.
                2 -> {
                    // license
                    license = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("license", "license", reader)
                }

                3 -> {
                    // vin
                    vin = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    // status
                    status = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                5 -> {
                    // hasAutomaticFreewayPayment
                    hasAutomaticFreewayPayment = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hasAutomaticFreewayPayment",
                            "has_automatic_freeway_payment",
                            reader
                        )
                    mask0 = mask0 and 32.inv()
                }

                6 -> {
                    // hasAutomaticTehranPayment
                    hasAutomaticTehranPayment = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "hasAutomaticTehranPayment",
                            "has_automatic_tehran_payment",
                            reader
                        )
                    mask0 = mask0 and 64.inv()
                }

                7 -> {
                    // debts
                    debts = nullableListOfCarDebtAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }

                8 -> {
                    // nationalCode
                    nationalCode = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 256.inv()
                }

                9 -> {
                    // plateString
                    plateString = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 512.inv()
                }

                10 -> {
                    // plate
                    plate = nullablePlateModelAdapter.fromJson(reader)
                    mask0 = mask0 and 1024.inv()
                }

                11 -> {
                    // carImage
                    carImage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2048.inv()
                }

                12 -> {
                    // buildYear
                    buildYear = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 4096.inv()
                }

                13 -> {
                    // carTypeId
                    carTypeId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8192.inv()
                }

                14 -> {
                    // bodyStatus
                    bodyStatus = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 16384.inv()
                }

                15 -> {
                    // replacedParts
                    replacedParts = nullableStringAdapter.fromJson(reader)
                    // 32768 is 2 to the 15th, matching replacedParts' index in options and in the
                    // constructor's parameter list; each branch clears 2 to the power of its own
                    // index.
                    mask0 = mask0 and (32768).inv()
                }

                16 -> {
                    // kilometer
                    kilometer = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and (65536).inv()
                }

                17 -> {
                    // color
                    color = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (131072).inv()
                }

                18 -> {
                    // remindEvery
                    remindEvery = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (262144).inv()
                }

                19 -> {
                    // model
                    model = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (524288).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unconsumed, so the name and then its
                    // whole value, nested objects included, are skipped to keep the reader
                    // aligned.
                    reader.skipValue()
                }
            }
        }
        // mask0 equals -1048572 only when all of bits 0 to 19 except bit 2 are cleared: -1 with
        // the low 20 bits cleared is -1048576, plus 4 for license. If only id is absent, bit 0
        // stays set, mask0 is -1048571, and the reflective branch runs.
        reader.endObject()
        // All optional properties were present: call the primary constructor directly.
        return if (mask0 == -1048572) {
            @Suppress("UNCHECKED_CAST")
            CarBody(
                id = id,
                title = title,
                license = license ?: throw Util.missingProperty("license", "license", reader),
                vin = vin,
                status = status,
                hasAutomaticFreewayPayment = hasAutomaticFreewayPayment!!,
                hasAutomaticTehranPayment = hasAutomaticTehranPayment!!,
                debts = debts,
                nationalCode = nationalCode,
                plateString = plateString,
                plate = plate,
                carImage = carImage,
                buildYear = buildYear,
                carTypeId = carTypeId,
                bodyStatus = bodyStatus,
                replacedParts = replacedParts,
                kilometer = kilometer,
                color = color,
                remindEvery = remindEvery,
                model = model
            )
        } else {
            // These types mirror CarBody's primary constructor in order, followed by the Int mask
            // and the marker Kotlin appends to its default-argument constructor; if CarBody's
            // parameters change, this list must change too or getDeclaredConstructor throws
            // NoSuchMethodException.
            val localConstructor: Constructor<CarBody> =
                this.constructorRef ?: CarBody::class.java.getDeclaredConstructor(
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    String::class.java,
                    String::class.java,
                    PlateModel::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaObjectType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Arguments are positional and must follow the order above. For each set bit in mask0,
            // the constructor ignores the passed value and uses the declared default, and the
            // trailing null fills the marker slot.
            localConstructor.newInstance(
                id,
                title,
                license ?: throw Util.missingProperty("license", "license", reader),
                vin,
                status,
                hasAutomaticFreewayPayment,
                hasAutomaticTehranPayment,
                debts,
                nationalCode,
                plateString,
                plate,
                carImage,
                buildYear,
                carTypeId,
                bodyStatus,
                replacedParts,
                kilometer,
                color,
                remindEvery,
                model,
                mask0,
                null
            )
        }
    }

    /**
     * A null CarBody is rejected outright; writing nullable values requires the nullSafe wrapper
     * named in the message.
     */
    override fun toJson(writer: JsonWriter, value_: CarBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Keys are written with the same spelling as options, so toJson output can be read back by
        // fromJson; null properties are passed to their adapters as null.
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)

        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)

        writer.name("license")
        stringAdapter.toJson(writer, value_.license)

        writer.name("vin")
        nullableStringAdapter.toJson(writer, value_.vin)

        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)

        writer.name("has_automatic_freeway_payment")
        booleanAdapter.toJson(writer, value_.hasAutomaticFreewayPayment)

        writer.name("has_automatic_tehran_payment")
        booleanAdapter.toJson(writer, value_.hasAutomaticTehranPayment)

        writer.name("debts")
        nullableListOfCarDebtAdapter.toJson(writer, value_.debts)

        writer.name("national_code")
        nullableStringAdapter.toJson(writer, value_.nationalCode)

        writer.name("plate_string")
        nullableStringAdapter.toJson(writer, value_.plateString)

        writer.name("plate")
        nullablePlateModelAdapter.toJson(writer, value_.plate)

        writer.name("car_image")
        nullableStringAdapter.toJson(writer, value_.carImage)

        writer.name("build_year")
        nullableStringAdapter.toJson(writer, value_.buildYear)

        writer.name("car_type_id")
        nullableStringAdapter.toJson(writer, value_.carTypeId)

        writer.name("body_status")
        nullableStringAdapter.toJson(writer, value_.bodyStatus)

        writer.name("replaced_parts")
        nullableStringAdapter.toJson(writer, value_.replacedParts)

        writer.name("kilometer")
        nullableIntAdapter.toJson(writer, value_.kilometer)

        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)

        writer.name("remind_every")
        nullableStringAdapter.toJson(writer, value_.remindEvery)

        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)

        writer.endObject()
    }
}
