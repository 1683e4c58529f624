/*
 * Reads and writes TransactionModel as a JSON object with snake_case keys. fromJson collects each
 * known key into a local and skips unknown ones. It then builds the object in one of two ways: if
 * has_details was present it calls the constructor directly, otherwise it calls the defaults
 * constructor through reflection so that has_details takes its declared default. mask0 carries
 * that choice from the read loop to the build step, and the reflected constructor is looked up
 * once and cached in constructorRef.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class TransactionModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TransactionModel>() {
    /**
     * Volatile so that a constructor stored by one thread is seen by others; two threads racing
     * may each look it up, which only repeats equivalent work.
     */
    @Volatile
    private var constructorRef: Constructor<TransactionModel>? = null

    /**
     * The order of these names fixes the indexes matched in fromJson's when branches.
     */
    private val options: Options =
        Options.of("amount", "license_plate", "type_id", "type_title", "created_at", "has_details")

    /**
     * Shared by amount and typeId, both non-null Int.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "license")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "typeTitle")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "hasDetail")

    public override fun fromJson(reader: JsonReader): TransactionModel {
        var amount: Int? = null
        var license: String? = null
        var typeId: Int? = null
        var typeTitle: String? = null
        var createdAt: String? = null
        // Only a starting value; when has_details is absent, the constructor's own default is used
        // instead.
        var hasDetail: Boolean = false
        // Bit i set means parameter i was not supplied, so all 32 bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount",
                        "amount", reader)
                }
                1 -> {
                    // No null check: license_plate may be null or absent, and license then stays
                    // null.
                    license = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    typeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeId",
                        "type_id", reader)
                }
                3 -> {
                    typeTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typeTitle",
                        "type_title", reader)
                }
                4 -> {
                    createdAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("createdAt",
                        "created_at", reader)
                }
                5 -> {
                    hasDetail = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasDetail",
                        "has_details", reader)
                    // 0xffffffdf clears bit 5 (value 32), the index of hasDetail, so mask0 goes
                    // from -1 to -33 when has_details is read.
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A value of -33 means has_details was read and no default is needed; if has_details is
        // absent, mask0 is still -1 and the else branch runs.
        if (mask0 == 0xffffffdf.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return TransactionModel(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                license = license,
                typeId = typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
                typeTitle = typeTitle ?: throw Util.missingProperty("typeTitle", "type_title",
                        reader),
                createdAt = createdAt ?: throw Util.missingProperty("createdAt", "created_at",
                        reader),
                hasDetail = hasDetail
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<TransactionModel> = this.constructorRef ?:
                TransactionModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                        String::class.java, Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            // The arguments are the six values, then mask0, whose set bit 5 makes the constructor
            // use false for hasDetail, then null for the marker parameter. Required keys still
            // throw when missing.
            return localConstructor.newInstance(
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                license,
                typeId ?: throw Util.missingProperty("typeId", "type_id", reader),
                typeTitle ?: throw Util.missingProperty("typeTitle", "type_title", reader),
                createdAt ?: throw Util.missingProperty("createdAt", "created_at", reader),
                hasDetail,
                mask0,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: TransactionModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, license_plate as JSON null when license is null, using the
        // same keys fromJson reads, so the output reads back into an equal object.
        writer.beginObject()
        writer.name("amount")
        intAdapter.toJson(writer, value_.amount)
        writer.name("license_plate")
        nullableStringAdapter.toJson(writer, value_.license)
        writer.name("type_id")
        intAdapter.toJson(writer, value_.typeId)
        writer.name("type_title")
        stringAdapter.toJson(writer, value_.typeTitle)
        writer.name("created_at")
        stringAdapter.toJson(writer, value_.createdAt)
        writer.name("has_details")
        booleanAdapter.toJson(writer, value_.hasDetail)
        writer.endObject()
    }

    public override fun toString(): String =
        StringBuilder(38).append("GeneratedJsonAdapter(TransactionModel)").toString()
}
