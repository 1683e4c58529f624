/*
 * Reads a JSON object into a Data record and writes one back, using Moshi. fromJson takes the keys
 * in whatever order they arrive and stores each value in a nullable local. It then builds Data,
 * throwing if any required key was absent. The nested car object goes through the CarInfo adapter,
 * which in turn uses the PlateInfo adapter. toJson writes all twelve keys in a fixed order.
 * Unknown keys are skipped, and a repeated key keeps its last value.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    /**
     * selectName returns a key's index in this list (0 for car up to 11 for total_price), or -1 if
     * the key is not listed. The when in fromJson relies on this exact order, so adding or moving
     * a name means renumbering the branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "car",
            "created_at",
            "double_item_count",
            "double_remain_day",
            "id",
            "national_code",
            "otp_required",
            "owner_mobile",
            "payable",
            "status",
            "status_fa",
            "total_price"
        )

    private val carInfoAdapter = moshi.adapter<CarInfo>(
        CarInfo::class.java,
        emptySet(), "car"
    )

    /**
     * Shared by all five String fields; createdAt only labels the lookup.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(), "createdAt"
    )

    /**
     * Uses the primitive int type, and the same adapter reads double_item_count, id and
     * total_price.
     */
    private val intAdapter = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(), "doubleItemCount"
    )

    /**
     * Asking for Any gives Moshi's object adapter, which returns maps, lists, strings, booleans,
     * Doubles for numbers, or null. So a numeric double_remain_day comes back as a Double such as
     * 3.0.
     */
    private val nullableAnyAdapter = moshi.adapter<Any?>(
        Any::class.java,
        emptySet(), "doubleRemainDay"
    )

    /**
     * Serves both otp_required and payable.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(), "otpRequired"
    )

    override fun fromJson(reader: JsonReader): Data {
        // Every local starts null, so after the loop a null means the key never appeared.
        var car: CarInfo? = null
        var createdAt: String? = null
        var doubleItemCount: Int? = null
        // Stays null both when the key is missing and when it holds JSON null, so Data cannot tell
        // the two apart.
        var doubleRemainDay: Any? = null
        var id: Int? = null
        var nationalCode: String? = null
        var otpRequired: Boolean? = null
        var ownerMobile: String? = null
        var payable: Boolean? = null
        var status: String? = null
        var statusFa: String? = null
        var totalPrice: Int? = null

        reader.apply {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    // A present key whose value is JSON null fails at once through unexpectedNull,
                    // which names both the Kotlin property and the JSON key.
                    0 -> car = carInfoAdapter.fromJson(this) ?: throw unexpectedNull("car", "car", this)
                    1 -> createdAt = stringAdapter.fromJson(this) ?: throw unexpectedNull("createdAt", "created_at", this)
                    2 -> doubleItemCount = intAdapter.fromJson(this) ?: throw unexpectedNull("doubleItemCount", "double_item_count", this)
                    3 -> doubleRemainDay = nullableAnyAdapter.fromJson(this) // Nullable, so no unexpectedNull
                    4 -> id = intAdapter.fromJson(this) ?: throw unexpectedNull("id", "id", this)
                    5 -> nationalCode = stringAdapter.fromJson(this) ?: throw unexpectedNull("nationalCode", "national_code", this)
                    6 -> otpRequired = booleanAdapter.fromJson(this) ?: throw unexpectedNull("otpRequired", "otp_required", this)
                    7 -> ownerMobile = stringAdapter.fromJson(this) ?: throw unexpectedNull("ownerMobile", "owner_mobile", this)
                    8 -> payable = booleanAdapter.fromJson(this) ?: throw unexpectedNull("payable", "payable", this)
                    9 -> status = stringAdapter.fromJson(this) ?: throw unexpectedNull("status", "status", this)
                    10 -> statusFa = stringAdapter.fromJson(this) ?: throw unexpectedNull("statusFa", "status_fa", this)
                    11 -> totalPrice = intAdapter.fromJson(this) ?: throw unexpectedNull("totalPrice", "total_price", this)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
        }

        // A required local that is still null here means its key was missing, and missingProperty
        // supplies the exception to throw. For example, an object lacking only total_price passes
        // every other argument and fails on the last.
        return Data(
            car = car ?: throw missingProperty("car", "car", reader),
            createdAt = createdAt ?: throw missingProperty("createdAt", "created_at", reader),
            doubleItemCount = doubleItemCount ?: throw missingProperty("doubleItemCount", "double_item_count", reader),
            doubleRemainDay = doubleRemainDay,
            id = id ?: throw missingProperty("id", "id", reader),
            nationalCode = nationalCode ?: throw missingProperty("nationalCode", "national_code", reader),
            otpRequired = otpRequired ?: throw missingProperty("otpRequired", "otp_required", reader),
            ownerMobile = ownerMobile ?: throw missingProperty("ownerMobile", "owner_mobile", reader),
            payable = payable ?: throw missingProperty("payable", "payable", reader),
            status = status ?: throw missingProperty("status", "status", reader),
            statusFa = statusFa ?: throw missingProperty("statusFa", "status_fa", reader),
            totalPrice = totalPrice ?: throw missingProperty("totalPrice", "total_price", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Data?) {
        // A null Data cannot be written here; callers wrap the adapter with nullSafe() to emit
        // JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.apply {
            beginObject()

            name("car")
            carInfoAdapter.toJson(this, value.car)

            name("created_at")
            stringAdapter.toJson(this, value.createdAt)

            name("double_item_count")
            intAdapter.toJson(this, value.doubleItemCount)

            name("double_remain_day")
            // Unless the writer serializes nulls, a null doubleRemainDay drops the
            // double_remain_day key from the output.
            nullableAnyAdapter.toJson(this, value.doubleRemainDay)

            name("id")
            intAdapter.toJson(this, value.id)

            name("national_code")
            stringAdapter.toJson(this, value.nationalCode)

            name("otp_required")
            booleanAdapter.toJson(this, value.otpRequired)

            name("owner_mobile")
            stringAdapter.toJson(this, value.ownerMobile)

            name("payable")
            booleanAdapter.toJson(this, value.payable)

            name("status")
            stringAdapter.toJson(this, value.status)

            name("status_fa")
            stringAdapter.toJson(this, value.statusFa)

            name("total_price")
            intAdapter.toJson(this, value.totalPrice)

            endObject()
        }
    }

    /**
     * The capacity fits exactly 26 characters: 21 for the prefix, 4 for Data and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(26) {
        append("GeneratedJsonAdapter(").append("Data").append(')')
    }
}
