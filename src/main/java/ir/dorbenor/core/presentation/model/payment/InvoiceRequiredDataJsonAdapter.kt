/*
 * Reads and writes InvoiceRequiredData, whose four properties are nullable and have defaults.
 * fromJson records in a bit mask which keys appeared. When all four appeared, it calls the plain
 * constructor. Otherwise it calls the reflective defaults constructor, so absent properties take
 * their declared defaults. Writing emits all four keys, with JSON null for null values, and nested
 * objects go through their own adapters.
 */
package ir.dorbenor.core.presentation.model.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvoiceRequiredDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<InvoiceRequiredData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("license", "carId", "policePenaltyInquiry", "debts")
    /**
     * This one adapter serves both license and carId.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "license")
    private val nullablePolicePenaltyInquiryInvoiceRequiredDataAdapter: JsonAdapter<PolicePenaltyInquiryInvoiceRequiredData?> =
        moshi.adapter(PolicePenaltyInquiryInvoiceRequiredData::class.java, setOf(), "policePenaltyInquiry")
    private val nullableDebtInvoiceRequiredDataAdapter: JsonAdapter<DebtInvoiceRequiredData?> = moshi.adapter(DebtInvoiceRequiredData::class.java, setOf(), "debts")

    @Volatile
    private var lastConstructor: Constructor<InvoiceRequiredData>? = null

    override fun fromJson(reader: JsonReader): InvoiceRequiredData {
        // All bits start set, and reading key i clears bit i, so a low bit that is still set later
        // means that property was absent. Example: if only license and debts are present, mask0
        // ends as 0xfffffff6.
        var mask0 = -1
        var license: String? = null
        var carId: String? = null
        var policePenaltyInquiry: PolicePenaltyInquiryInvoiceRequiredData? = null
        var debts: DebtInvoiceRequiredData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted here and still counts as present, so it
                    // clears the bit.
                    license = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    carId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 ->
                    {
                        policePenaltyInquiry = nullablePolicePenaltyInquiryInvoiceRequiredDataAdapter.fromJson(reader)
                        mask0 = mask0 and 0xfffffffb.toInt()
                    }
                3 -> {
                    debts = nullableDebtInvoiceRequiredDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This equals 0xfffffff0 only when all four low bits were cleared, which means every key
        // appeared at least once.
        if (mask0 == 0xfffffff0.toInt()) {
            return InvoiceRequiredData(
                license = license,
                carId = carId,
                policePenaltyInquiry = policePenaltyInquiry,
                debts = debts,
            )
        } else {
            // Looks up the constructor that takes the four properties plus an Int mask and a
            // marker, which Kotlin provides for parameters with default values. If two threads
            // race here, each finds the constructor and either result may be cached.
            val localConstructor: Constructor<InvoiceRequiredData> =
                lastConstructor
                    ?: InvoiceRequiredData::class.java.getDeclaredConstructor(
                        String::class.java,
                        String::class.java,
                        PolicePenaltyInquiryInvoiceRequiredData::class.java,
                        DebtInvoiceRequiredData::class.java,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.lastConstructor = it }
            // The mask tells the constructor which parameters to replace with their defaults, and
            // the final null fills the marker slot.
            return localConstructor.newInstance(
                license,
                carId,
                policePenaltyInquiry,
                debts,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value: InvoiceRequiredData?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        nullableStringAdapter.toJson(writer, value.license)
        writer.name("carId")
        nullableStringAdapter.toJson(writer, value.carId)
        writer.name("policePenaltyInquiry")
        nullablePolicePenaltyInquiryInvoiceRequiredDataAdapter.toJson(writer, value.policePenaltyInquiry)
        writer.name("debts")
        nullableDebtInvoiceRequiredDataAdapter.toJson(writer, value.debts)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceRequiredData)"
}
