/*
 * Converts between JSON objects and Data values for Moshi, reading sixteen known keys and writing
 * them back in a fixed order. Per-type adapters are taken from the Moshi instance in the
 * constructor and shared by every field of that type, so one stringAdapter decodes all required
 * strings. fromJson collects each key into a local and records in mask0 whether
 * formattedServicePrice was seen. It then either calls Data's constructor directly or, through a
 * cached reflective constructor, lets Data fill in its own default for that one parameter. toJson
 * needs a non-null value, so wrap the adapter with nullSafe() for nullable use.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    /**
     * The index order here is the contract with the numbered when branches in fromJson, because
     * selectName returns the position of the matched key. Inserting or reordering a name shifts
     * every branch. Only formattedServicePrice is matched in camelCase; the other keys are
     * snake_case.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("created_at", "description", "discount", "id", "price", "service_price", "formattedServicePrice", "status", "status_fa", "title", "type", "type_lang", "details", "car", "canceled_at", "is_canceled")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "createdAt")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "discount")

    /**
     * Built on the boxed Integer type so that a null or absent service_price can be held.
     * intAdapter instead uses the primitive int, and fromJson turns its null results into errors.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "servicePrice")

    private val nullableTransactionDetailItemAdapter: JsonAdapter<TransactionDetailItem?> = moshi.adapter<TransactionDetailItem?>(TransactionDetailItem::class.java, emptySet(), "details")

    private val nullableTransactionDetailCarAdapter: JsonAdapter<TransactionDetailCar?> = moshi.adapter<TransactionDetailCar?>(TransactionDetailCar::class.java, emptySet(), "car")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isCanceled")

    @Volatile
    private var constructorRef: Constructor<Data>? = null

    override fun fromJson(reader: JsonReader): Data {
        reader.beginObject()
        var createdAt: String? = null
        var description: String? = null
        var discount: Int? = null
        var id: Int? = null
        var price: Int? = null
        var servicePrice: Int? = null
        var formattedServicePrice: String? = null
        var status: String? = null
        var statusFa: String? = null
        var title: String? = null
        var type: String? = null
        var typeLang: String? = null
        var details: TransactionDetailItem? = null
        var car: TransactionDetailCar? = null
        var canceledAt: String? = null
        var isCanceled: Boolean? = null
        // Bit i set means constructor parameter i should take Data's default. Starting at -1 sets
        // every bit, and only bit 6 is ever cleared here; that bit belongs to
        // formattedServicePrice, the seventh parameter.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A present key holding JSON null fails at once through unexpectedNull, while
                    // an absent key fails later through missingProperty. The same split applies to
                    // every required field below.
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                1 -> {
                    // Nullable fields accept JSON null and stay null when absent. As for every
                    // field, a repeated key overwrites the earlier value.
                    description = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    discount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discount", "discount", reader)
                }
                3 -> {
                    id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                4 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                5 -> {
                    servicePrice = nullableIntAdapter.fromJson(reader)
                }
                6 -> {
                    formattedServicePrice = nullableStringAdapter.fromJson(reader)
                    // 0xffffffbf is -1 with bit 6 (0x40) cleared. Seeing this key, even with a
                    // null value, therefore marks that an explicit value exists and that Data's
                    // default must not be used.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                8 -> {
                    statusFa = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusFa", "status_fa", reader)
                }
                9 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                10 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                11 -> {
                    typeLang = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeLang", "type_lang", reader)
                }
                12 -> {
                    details = nullableTransactionDetailItemAdapter.fromJson(reader)
                }
                13 -> {
                    car = nullableTransactionDetailCarAdapter.fromJson(reader)
                }
                14 -> {
                    canceledAt = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    isCanceled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isCanceled", "is_canceled", reader)
                }
                -1 -> {
                    // Unknown keys are consumed name and value together so the reader stays
                    // positioned at the next entry; nested objects and arrays are skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"formattedServicePrice": null, ...} leaves mask0 at 0xffffffbf and takes this
        // direct call with null. If the key never appears, mask0 stays -1 and the reflective
        // branch runs instead.
        return if (mask0 == 0xffffffbf.toInt()) {
            Data(
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                description = description,
                discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                price = price ?: throw Util.missingProperty("price", "price", reader),
                servicePrice = servicePrice,
                formattedServicePrice = formattedServicePrice,
                status = status ?: throw Util.missingProperty("status", "status", reader),
                statusFa = statusFa ?: throw Util.missingProperty("statusFa", "status_fa", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                typeLang = typeLang ?: throw Util.missingProperty("typeLang", "type_lang", reader),
                details = details,
                car = car,
                canceledAt = canceledAt,
                isCanceled = isCanceled ?: throw Util.missingProperty("isCanceled", "is_canceled", reader)
            )
        } else {
            // The parameter list mirrors Data's primary constructor, followed by the int bitmask
            // and the marker type that Kotlin adds to its synthetic defaults constructor. Any
            // change to Data's properties must be copied here in the same order, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor: Constructor<Data> = this.constructorRef ?: Data::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Int::class.javaObjectType, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, String::class.java, TransactionDetailItem::class.java, TransactionDetailCar::class.java, String::class.java, Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // formattedServicePrice is passed as null here, but because bit 6 is still set in
            // mask0, the constructor substitutes Data's declared default. Required fields are
            // still checked before the call, and the trailing null fills the marker parameter.
            localConstructor.newInstance(
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                description,
                discount ?: throw Util.missingProperty("discount", "discount", reader),
                id ?: throw Util.missingProperty("id", "id", reader),
                price ?: throw Util.missingProperty("price", "price", reader),
                servicePrice,
                formattedServicePrice,
                status ?: throw Util.missingProperty("status", "status", reader),
                statusFa ?: throw Util.missingProperty("statusFa", "status_fa", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                type ?: throw Util.missingProperty("type", "type", reader),
                typeLang ?: throw Util.missingProperty("typeLang", "type_lang", reader),
                details,
                car,
                canceledAt,
                isCanceled ?: throw Util.missingProperty("isCanceled", "is_canceled", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: Data?
    ) {
        // Callers writing Data that may be null must use nullSafe(), which writes JSON null
        // without reaching this adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("created_at")
        stringAdapter.toJson(writer, value.createdAt)
        // A null nullable field is written as JSON null, and JsonWriter drops it together with its
        // name unless serializeNulls is enabled.
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("discount")
        intAdapter.toJson(writer, value.discount)
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("service_price")
        nullableIntAdapter.toJson(writer, value.servicePrice)
        // This key is always emitted, so JSON produced here reads back through the
        // direct-constructor branch of fromJson.
        writer.name("formattedServicePrice")
        nullableStringAdapter.toJson(writer, value.formattedServicePrice)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("status_fa")
        stringAdapter.toJson(writer, value.statusFa)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("type_lang")
        stringAdapter.toJson(writer, value.typeLang)
        writer.name("details")
        nullableTransactionDetailItemAdapter.toJson(writer, value.details)
        writer.name("car")
        nullableTransactionDetailCarAdapter.toJson(writer, value.car)
        writer.name("canceled_at")
        nullableStringAdapter.toJson(writer, value.canceledAt)
        writer.name("is_canceled")
        booleanAdapter.toJson(writer, value.isCanceled)
        writer.endObject()
    }

    /**
     * The capacity of 26 is the exact length of the result, GeneratedJsonAdapter(Data): 21 + 4 + 1
     * characters.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }
}
