/*
 * Converts between DebtInvoiceBody and a JSON object with the keys do_not_pay, code and items.
 * fromJson reads the keys in any order into locals and records in a bitmask which defaulted
 * properties appeared. It then calls either the plain constructor or a defaults constructor found
 * by reflection that fills in the missing ones. items is required on every path, and toJson always
 * writes all three keys in a fixed order.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.presentation.model.payment.Invoice
import java.lang.reflect.Constructor

class DebtInvoiceBodyJsonAdapter(moshi: Moshi) : JsonAdapter<DebtInvoiceBody>() {
    /**
     * Key order here fixes the index that selectName returns, and the branches in fromJson depend
     * on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("do_not_pay", "code", "items")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "doNotPay")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    private val listOfInvoiceAdapter: JsonAdapter<List<Invoice>> =
        moshi.adapter(Types.newParameterizedType(MutableList::class.java, Invoice::class.java), emptySet(), "items")

    @Volatile
    private var constructorRef: Constructor<DebtInvoiceBody>? = null

    override fun fromJson(reader: JsonReader): DebtInvoiceBody {
        var doNotPay: Boolean? = false
        var couponCode: String? = null
        var invoices: List<Invoice>? = null
        // Starts with every bit set, where bit 0 stands for doNotPay and bit 1 for code; a bit
        // still set when passed to the defaults constructor makes it use that parameter's default.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> {
                    doNotPay = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("doNotPay", "do_not_pay", reader)
                    mask = mask and 0xFFFFFFFE.toInt()  // clear bit 0
                }
                1 -> {
                    couponCode = nullableStringAdapter.fromJson(reader)
                    // An explicit JSON null for code still clears the bit, so the result holds
                    // null rather than the default.
                    mask = mask and 0xFFFFFFFD.toInt()  // clear bit 1
                }
                2 -> {
                    // items has no default, so it takes no mask bit and its absence is caught when
                    // the object is built.
                    invoices = listOfInvoiceAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("items", "items", reader)
                }
            }
        }
        reader.endObject()

        // Example: input with only items leaves mask at -1 and takes the else branch with both
        // defaults, while input with do_not_pay and code yields 0xFFFFFFFC and lands here.
        return if (mask == 0xFFFFFFFC.toInt()) {
            // all parameters with default values were present
            DebtInvoiceBody(
                doNotPay = doNotPay!!,
                code = couponCode,
                items = invoices ?: throw Util.missingProperty("items", "items", reader)
            )
        } else {
            // The defaults constructor takes the real parameters plus an int mask and a trailing
            // marker type, which is always passed as null.
            val ctor = constructorRef ?: DebtInvoiceBody::class.java.getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                String::class.java,
                List::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            ctor.newInstance(
                doNotPay,
                couponCode,
                invoices ?: throw Util.missingProperty("items", "items", reader),
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: DebtInvoiceBody?) {
        // Null is rejected rather than written; wrap with nullSafe() to allow it.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("do_not_pay"); booleanAdapter.toJson(writer, value_.doNotPay)
        writer.name("code"); nullableStringAdapter.toJson(writer, value_.code)
        writer.name("items"); listOfInvoiceAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    /**
     * 37 is the exact length of "GeneratedJsonAdapter(DebtInvoiceBody)".
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("DebtInvoiceBody").append(')')
    }
}
