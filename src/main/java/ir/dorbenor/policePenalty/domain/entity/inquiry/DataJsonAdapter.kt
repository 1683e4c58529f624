/*
 * Converts between a JSON object and a Data value with Moshi. Reading scans the object once,
 * storing each known key's value in a local, and builds Data only after the closing brace, so a
 * missing required key is found at the end. Writing emits all twelve keys in one fixed order.
 * Nested and scalar values go through adapters looked up from the Moshi instance once, when this
 * adapter is built.
 */
package ir.dorbenor.policePenalty.domain.entity.inquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(moshi: Moshi) : JsonAdapter<Data>() {

    /**
     * selectName returns an index into this list, and fromJson's when branches match on those
     * indices, so list order and branch numbers must change together; moving "id" to the front
     * would send id values into the car branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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
        "total_price",
    )

    /**
     * Comes from the given Moshi instance, so reading and writing a nested car object depends on
     * whichever CarInfo adapter that instance supplies.
     */
    private val carInfoAdapter: JsonAdapter<CarInfo> = moshi.adapter(CarInfo::class.java, kotlin.collections.emptySet(), "car")

    /**
     * This one adapter serves all five text fields; the "createdAt" label does not tie it to that
     * field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, kotlin.collections.emptySet(), "createdAt")

    /**
     * Boxed Int, so a JSON null becomes Kotlin null, not an error; shared by doubleItemCount,
     * doubleRemainDay and totalPrice.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, kotlin.collections.emptySet(), "doubleItemCount")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, kotlin.collections.emptySet(), "id")

    /**
     * Shared by otpRequired and payable, both required.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, kotlin.collections.emptySet(), "otpRequired")

    /**
     * Each local starts null, so after the loop null means the key never appeared. A repeated key
     * overwrites its earlier value, so the last occurrence wins.
     */
    override fun fromJson(reader: JsonReader): Data {
        var car: CarInfo? = null
        var createdAt: String? = null
        var doubleItemCount: Int? = null
        var doubleRemainDay: Int? = null
        var id: Int? = null
        var nationalCode: String? = null
        var otpRequired: Boolean? = null
        var ownerMobile: String? = null
        var payable: Boolean? = null
        var status: String? = null
        var statusFa: String? = null
        var totalPrice: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // For a name not in options, selectName returns -1 without consuming the name,
                    // so both the name and its whole value must be skipped to keep the reader
                    // aligned; unknown keys are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null for a required key fails here at once, reporting the property,
                    // the JSON key and the reader path.
                    car = this.carInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("car", "car", reader)
                }
                1 -> {
                    createdAt = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt", "created_at", reader)
                }
                2 -> {
                    // No null check: for the three Int? fields, an explicit null and an absent key
                    // both end as null.
                    doubleItemCount = this.nullableIntAdapter.fromJson(reader)
                }
                3 -> {
                    doubleRemainDay = this.nullableIntAdapter.fromJson(reader)
                }
                4 -> {
                    id = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                }
                5 -> {
                    nationalCode = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nationalCode", "national_code", reader)
                }
                6 -> {
                    otpRequired = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpRequired", "otp_required", reader)
                }
                7 -> {
                    ownerMobile = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ownerMobile", "owner_mobile", reader)
                }
                8 -> {
                    payable = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payable", "payable", reader)
                }
                9 -> {
                    status = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                }
                10 -> {
                    statusFa = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("statusFa", "status_fa", reader)
                }
                11 -> {
                    totalPrice = this.nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // Required keys are checked after endObject in argument order, so {"id": 5} reads to the
        // end and then fails on car.
        return Data(
            car = car ?: throw Util.missingProperty("car", "car", reader),
            createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
            doubleItemCount = doubleItemCount,
            doubleRemainDay = doubleRemainDay,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nationalCode = nationalCode ?: throw Util.missingProperty("nationalCode", "national_code", reader),
            otpRequired = otpRequired ?: throw Util.missingProperty("otpRequired", "otp_required", reader),
            ownerMobile = ownerMobile ?: throw Util.missingProperty("ownerMobile", "owner_mobile", reader),
            payable = payable ?: throw Util.missingProperty("payable", "payable", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            statusFa = statusFa ?: throw Util.missingProperty("statusFa", "status_fa", reader),
            totalPrice = totalPrice
        )
    }

    /**
     * Writes keys in the same order as options. A null value_ is rejected, so nullable Data must
     * go through nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Data?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car")
        this.carInfoAdapter.toJson(writer, value_.car)
        writer.name("created_at")
        this.stringAdapter.toJson(writer, value_.createdAt)
        writer.name("double_item_count")
        // A null count is written as JSON null; whether the key appears then depends on the
        // writer's serializeNulls setting.
        this.nullableIntAdapter.toJson(writer, value_.doubleItemCount)
        writer.name("double_remain_day")
        this.nullableIntAdapter.toJson(writer, value_.doubleRemainDay)
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("national_code")
        this.stringAdapter.toJson(writer, value_.nationalCode)
        writer.name("otp_required")
        this.booleanAdapter.toJson(writer, value_.otpRequired)
        writer.name("owner_mobile")
        this.stringAdapter.toJson(writer, value_.ownerMobile)
        writer.name("payable")
        this.booleanAdapter.toJson(writer, value_.payable)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.name("status_fa")
        this.stringAdapter.toJson(writer, value_.statusFa)
        writer.name("total_price")
        this.nullableIntAdapter.toJson(writer, value_.totalPrice)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Data)"
    }
}
