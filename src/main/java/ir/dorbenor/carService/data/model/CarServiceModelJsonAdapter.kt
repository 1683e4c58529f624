/*
 * Reads and writes CarServiceModel as a JSON object, matching keys by their position in the
 * options table and handing each value to one of four delegate adapters taken from the supplied
 * Moshi. While reading, fromJson records in a bitmask which keys it saw. If every key was present
 * it calls the constructor directly. Otherwise it calls the Kotlin default-argument constructor by
 * reflection, so absent properties take their declared defaults, and it keeps that constructor in
 * constructorRef after the first lookup. toJson emits all ten keys in a fixed order.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CarServiceModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarServiceModel>() {
    /**
     * The index of each name here is what selectName returns, and it must stay aligned with the
     * numbered branches in fromJson and with their mask bits; inserting a key in the middle shifts
     * every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "service_types", "serviced_at", "remind_at", "reminder_option", "mileage", "description", "license", "attachments", "price")

    /**
     * Shared by the four Int fields id, reminder_option, mileage and price.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    /**
     * fromJson rejects a null result from this adapter for service_types instead of storing it.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "selectedServices"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "servicedAt")
    private val nullableListOfAttachmentModelAdapter: JsonAdapter<List<AttachmentModel>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, AttachmentModel::class.java),
        emptySet(),
        "attachments"
    )

    @Volatile
    private var constructorRef: Constructor<CarServiceModel>? = null

    override fun fromJson(reader: JsonReader): CarServiceModel {
        reader.beginObject()

        var id: Int? = null
        var selectedServices: List<String>? = null
        var servicedAt: String? = null
        var remindAt: String? = null
        var reminderOptionId: Int? = null
        var mileage: Int? = null
        var description: String? = null
        var license: String? = null
        var attachments: List<AttachmentModel>? = null
        var price: Int? = null
        // Each cleared bit marks a property present in the JSON; set bits fall back to constructor defaults
        var mask = -1

        // Keys may arrive in any order; a repeated key overwrites the earlier value and clears the
        // same bit again.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed along with their values and ignored, so extra
                    // fields from the server do not fail the parse.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null still clears the bit, so the property becomes null instead
                // of its constructor default.
                0 -> { id = nullableIntAdapter.fromJson(reader); mask = mask and 1.inv() }
                1 -> {
                    // A null list throws here at once, naming both the Kotlin property and the
                    // JSON key.
                    selectedServices = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectedServices", "service_types", reader)
                    mask = mask and 2.inv()
                }
                2 -> { servicedAt = nullableStringAdapter.fromJson(reader); mask = mask and 4.inv() }
                3 -> { remindAt = nullableStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { reminderOptionId = nullableIntAdapter.fromJson(reader); mask = mask and 16.inv() }
                5 -> { mileage = nullableIntAdapter.fromJson(reader); mask = mask and 32.inv() }
                6 -> { description = nullableStringAdapter.fromJson(reader); mask = mask and 64.inv() }
                7 -> { license = nullableStringAdapter.fromJson(reader); mask = mask and 128.inv() }
                8 -> { attachments = nullableListOfAttachmentModelAdapter.fromJson(reader); mask = mask and 256.inv() }
                9 -> { price = nullableIntAdapter.fromJson(reader); mask = mask and 512.inv() }
            }
        }
        reader.endObject()

        // -1024 is -1 with its low ten bits cleared, meaning all ten keys were seen. Example: a
        // body with only service_types and price leaves mask = -1 & ~2 & ~512 = -515, so the
        // reflective path runs and the other eight properties take their defaults.
        if (mask == -1024) {
            return CarServiceModel(
                id = id,
                selectedServices = selectedServices as List<String>,
                servicedAt = servicedAt,
                remindAt = remindAt,
                reminderOptionId = reminderOptionId,
                mileage = mileage,
                description = description,
                license = license,
                attachments = attachments,
                price = price
            )
        } else {
            // The parameter list mirrors the synthetic default-argument constructor: the ten
            // property types, then an int for the mask, then the marker type. Any change to
            // CarServiceModel's constructor has to be matched here.
            val localConstructor = constructorRef ?: CarServiceModel::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, List::class.java, String::class.java, String::class.java,
                Int::class.javaObjectType, Int::class.javaObjectType, String::class.java,
                String::class.java, List::class.java, Int::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            // The mask tells the synthetic constructor which arguments to replace with defaults,
            // and the trailing null fills the marker slot.
            return localConstructor.newInstance(
                id, selectedServices, servicedAt, remindAt, reminderOptionId,
                mileage, description, license, attachments, price, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CarServiceModel?) {
        // Null input is rejected outright rather than written as JSON null.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Every key is written even when its value is null; whether null pairs appear in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id"); nullableIntAdapter.toJson(writer, value_.id)
        writer.name("service_types"); listOfStringAdapter.toJson(writer, value_.selectedServices)
        writer.name("serviced_at"); nullableStringAdapter.toJson(writer, value_.servicedAt)
        writer.name("remind_at"); nullableStringAdapter.toJson(writer, value_.remindAt)
        writer.name("reminder_option"); nullableIntAdapter.toJson(writer, value_.reminderOptionId)
        writer.name("mileage"); nullableIntAdapter.toJson(writer, value_.mileage)
        writer.name("description"); nullableStringAdapter.toJson(writer, value_.description)
        writer.name("license"); nullableStringAdapter.toJson(writer, value_.license)
        writer.name("attachments"); nullableListOfAttachmentModelAdapter.toJson(writer, value_.attachments)
        writer.name("price"); nullableIntAdapter.toJson(writer, value_.price)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the length of the fixed label.
     */
    override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(CarServiceModel)") }
}
