/*
 * Converts Car objects to and from JSON objects through Moshi, pairing each JSON key with one Car
 * property. Reading walks the object key by key and matches each name by index against a fixed
 * options table. It decodes each value with a shared per-type delegate and records which
 * properties were seen in a bit mask. If every defaultable property was seen, Car is built with
 * its normal constructor; otherwise a cached reflective constructor receives the mask so unseen
 * properties take Car's defaults. Writing emits all twenty-four keys in one fixed order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only while constructing, to resolve the delegate adapters below; it
 * is not stored as a field.
 */
class CarJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Car>() {
    /**
     * Name table for selectName: a key's position here is the branch number in fromJson and also
     * the mask bit that branch clears. Reordering, inserting or removing a key therefore means
     * renumbering those branches and mask constants together. Matching is on exact names, so a
     * differently spelled key such as "plate_info" is treated as unknown.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "title",
            "license",
            "vin",
            "status",
            "automatic_freeway_payment",
            "automatic_tehran_payment",
            "automatic_police_penalty_inquiry_payment",
            "barcode",
            "barcode_status",
            "plateInfo",
            "created_at",
            "debts",
            "national_code",
            "owner_mobile",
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
     * Delegates are resolved once and reused by every property of the same type; the trailing name
     * argument is the first property that needed each one.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "license")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "automaticFreewayPayment")

    private val nullablePlateInfoAdapter: JsonAdapter<PlateInfo?> =
        moshi.adapter(PlateInfo::class.java, emptySet(), "plateInfo")

    private val nullableListOfCarDebtAdapter: JsonAdapter<List<CarDebt>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CarDebt::class.java),
            emptySet(),
            "debts",
        )

    /**
     * Boxed Int type, unlike intAdapter, so kilometer can carry a JSON null through to Car.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "kilometer")

    @Volatile
    private var constructorRef: Constructor<Car>? = null

    override fun toString(): String = buildString(25) { append("GeneratedJsonAdapter(").append("Car").append(')') }

    /**
     * Reads one JSON object into a Car. Each recognised key overwrites its local, so a repeated
     * key keeps its last value. A JSON null for id, license or any payment flag throws, and an
     * object without license throws once the object is closed.
     */
    override fun fromJson(reader: JsonReader): Car {
        // Each bit still set marks a property that was not read and takes its default value
        var mask: Int = -1
        // The 0 and false starting values only fill primitive constructor slots. When such a
        // property is not read, its mask bit stays set and the defaults constructor uses Car's own
        // default instead of the slot.
        var id: Int? = 0
        var title: String? = null
        var license: String? = null
        var vin: String? = null
        var status: String? = null
        var automatic_freeway_payment: Boolean? = false
        var automatic_tehran_payment: Boolean? = false
        var automatic_police_penalty_inquiry_payment: Boolean? = false
        var barcode: String? = null
        var barcode_status: String? = null
        var plateInfo: PlateInfo? = null
        var created_at: String? = null
        var debts: List<CarDebt>? = null
        var national_code: String? = null
        var owner_mobile: String? = null
        var car_image: String? = null
        var build_year: String? = null
        var car_type_id: String? = null
        var body_status: String? = null
        var replaced_parts: String? = null
        var kilometer: Int? = null
        var color: String? = null
        var remind_every: String? = null
        var model: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed together with its whole value, nested objects and
                    // arrays included, so the loop stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Clearing bit 0 marks id as supplied. Every other branch n except 2 clears
                    // bit n; for example, index 12 (debts) ANDs with 0xffffefff, which is ~(1 shl
                    // 12).
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // An explicit JSON null still clears the bit, so "title": null hands null to
                    // Car rather than Car's default for title.
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // License leaves bit 2 untouched because it has no default and its presence is
                    // checked at construction. That is why the all-present mask keeps bit 2 set.
                    license = 
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("license", "license", reader)
                }
                3 -> {
                    vin = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // The flags reject JSON null instead of falling back to a default; an absent
                    // flag leaves its bit set and takes Car's default.
                    automatic_freeway_payment = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("automaticFreewayPayment", "automatic_freeway_payment", reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    automatic_tehran_payment =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("automaticTehranPayment", "automatic_tehran_payment", reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    automatic_police_penalty_inquiry_payment =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "automaticPolicePenaltyInquiryPayment",
                                "automatic_police_penalty_inquiry_payment",
                                reader,
                            )
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    barcode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    barcode_status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    plateInfo = nullablePlateInfoAdapter.fromJson(reader)
                    mask = mask and 0xfffffbff.toInt()
                }
                11 -> {
                    created_at = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffff7ff.toInt()
                }
                12 -> {
                    // A JSON null gives null, an empty array gives an empty list, and an absent
                    // key leaves the bit set, so all three stay distinct.
                    debts = nullableListOfCarDebtAdapter.fromJson(reader)
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    national_code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffdfff.toInt()
                }
                14 -> {
                    owner_mobile = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    car_image = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffff7fff.toInt()
                }
                16 -> {
                    build_year = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    car_type_id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    body_status = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    replaced_parts = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfff7ffff.toInt()
                }
                20 -> {
                    kilometer = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xffefffff.toInt()
                }
                21 -> {
                    color = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    remind_every = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffbfffff.toInt()
                }
                23 -> {
                    model = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xff7fffff.toInt()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 to 23, except bit 2, leaves bit 2 and the unused bits 24 to 31 set,
        // which gives 0xff000004. Only that exact value means every defaultable property was read,
        // so the plain constructor can be called without reflection.
        if (mask == 0xff000004.toInt()) {
            // id and the three flags cannot be null here, because their bits are cleared only
            // after a non-null read.
            return Car(
                id = id as Int,
                title = title,
                license = license ?: throw Util.missingProperty("license", "license", reader),
                vin = vin,
                status = status,
                automaticFreewayPayment = automatic_freeway_payment as Boolean,
                automaticTehranPayment = automatic_tehran_payment as Boolean,
                automaticPolicePenaltyInquiryPayment = automatic_police_penalty_inquiry_payment as Boolean,
                barcode = barcode,
                barcodeStatus = barcode_status,
                plateInfo = plateInfo,
                createdAt = created_at,
                debts = debts,
                nationalCode = national_code,
                ownerMobile = owner_mobile,
                carImage = car_image,
                buildYear = build_year,
                carTypeId = car_type_id,
                bodyStatus = body_status,
                replacedParts = replaced_parts,
                kilometer = kilometer,
                color = color,
                remindEvery = remind_every,
                model = model,
            )
        } else {
            // Any missing optional key leads here. For example, an object with only id and license
            // leaves mask 0xfffffffe. The lookup finds Car's constructor with the same parameter
            // types followed by an int mask and the defaults marker.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<Car> =
                this.constructorRef ?: Car::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    PlateInfo::class.java,
                    String::class.java,
                    List::class.java,
                    String::class.java,
                    String::class.java,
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
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also {
                    this.constructorRef = it
                }
            // Arguments follow the declared parameter order. The mask tells the constructor which
            // slots to replace with defaults, and the trailing null fills the marker parameter.
            // License is checked here too, so a missing license throws on this path as well.
            return localConstructor.newInstance(
                id,
                title,
                license ?: throw Util.missingProperty("license", "license", reader),
                vin,
                status,
                automatic_freeway_payment,
                automatic_tehran_payment,
                automatic_police_penalty_inquiry_payment,
                barcode,
                barcode_status,
                plateInfo,
                created_at,
                debts,
                national_code,
                owner_mobile,
                car_image,
                build_year,
                car_type_id,
                body_status,
                replaced_parts,
                kilometer,
                color,
                remind_every,
                model,
                mask,
                null,
            )
        }
    }

    /**
     * Writes a Car as one JSON object, with keys in the same order as the options table and the
     * same delegates that fromJson uses.
     */
    override fun toJson(writer: JsonWriter, value_: Car?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written, nullable ones included. For a null property, the writer's own
        // serializeNulls setting decides whether the name and the null appear.
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("license")
        stringAdapter.toJson(writer, value_.license)
        writer.name("vin")
        nullableStringAdapter.toJson(writer, value_.vin)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("automatic_freeway_payment")
        booleanAdapter.toJson(writer, value_.automaticFreewayPayment)
        writer.name("automatic_tehran_payment")
        booleanAdapter.toJson(writer, value_.automaticTehranPayment)
        writer.name("automatic_police_penalty_inquiry_payment")
        booleanAdapter.toJson(writer, value_.automaticPolicePenaltyInquiryPayment)
        writer.name("barcode")
        nullableStringAdapter.toJson(writer, value_.barcode)
        writer.name("barcode_status")
        nullableStringAdapter.toJson(writer, value_.barcodeStatus)
        writer.name("plateInfo")
        // plateInfo and debts go to their nested delegates, which write an object and an array
        // respectively.
        nullablePlateInfoAdapter.toJson(writer, value_.plateInfo)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("debts")
        nullableListOfCarDebtAdapter.toJson(writer, value_.debts)
        writer.name("national_code")
        nullableStringAdapter.toJson(writer, value_.nationalCode)
        writer.name("owner_mobile")
        nullableStringAdapter.toJson(writer, value_.ownerMobile)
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
