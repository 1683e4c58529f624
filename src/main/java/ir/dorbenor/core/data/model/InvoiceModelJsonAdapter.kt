/*
 * Maps InvoiceModel to a JSON object with keys car_id, type and ids. carId and type are required
 * and reject null. ids may be absent, in which case the model's default of null comes through
 * Kotlin's default-argument constructor, reached by reflection. A bit mask tracks whether the
 * defaultable field was seen. toJson always writes all three keys and emits ids as null when
 * unset.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [InvoiceModel].
 */
class InvoiceModelJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "car_id",
        "type",
        "ids",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "carId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val nullableSetOfStringAdapter: JsonAdapter<Set<String>?> = moshi.adapter(
        Types.newParameterizedType(Set::class.java, String::class.java),
        emptySet(),
        "ids",
    )

    /**
     * Holds the reflective constructor after its first use, so later reads with ids missing skip
     * the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<InvoiceModel>? = null

    override fun fromJson(reader: JsonReader): InvoiceModel {
        var carId: Int? = null
        var type: String? = null
        var ids: Set<String>? = null
        // Bit 2 is cleared once "ids" has been read; a set bit makes the default value apply.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> carId = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "carId",
                    "car_id",
                    reader,
                )

                1 -> type = stringAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )

                2 -> {
                    ids = nullableSetOfStringAdapter.fromJson(reader)
                    // ids is parameter index 2, so the value 4 clears bit 2; with ids present the
                    // mask goes from -1 to -5.
                    mask0 = mask0 and 4.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means ids was read, so the ordinary constructor is used and an explicit null for ids
        // is kept.
        if (mask0 == -5) {
            return InvoiceModel(
                carId = carId ?: throw com.squareup.moshi.internal.Util.missingProperty("carId", "car_id", reader),
                type = type ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type", reader),
                ids = ids,
            )
        } else {
            // Kotlin's synthetic constructor takes the three values, the mask and a marker; with
            // bit 2 still set it ignores the passed ids and uses the default.
            val localConstructor: Constructor<InvoiceModel> =
                this.constructorRef ?: InvoiceModel::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    String::class.java,
                    Set::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The required-field checks are repeated because this path bypasses the first branch;
            // carId is passed boxed, and reflection unboxes it for the int parameter.
            return localConstructor.newInstance(
                carId ?: throw com.squareup.moshi.internal.Util.missingProperty("carId", "car_id", reader),
                type ?: throw com.squareup.moshi.internal.Util.missingProperty("type", "type", reader),
                ids,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: InvoiceModel?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("car_id")
        intAdapter.toJson(writer, value.carId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("ids")
        nullableSetOfStringAdapter.toJson(writer, value.ids)
        writer.endObject()
    }
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("InvoiceModel").append(')')
    }
}
