/*
 * Reads and writes InvoiceBody as a JSON object with keys do_not_pay and items, passing each value
 * to a Moshi adapter for its type. While reading, a bitmask records whether do_not_pay appeared.
 * That bitmask decides whether the object is built directly or through the Kotlin default-argument
 * constructor, which applies the class default.
 */
package ir.dorbenor.debts.domain.entity.invoiceBody

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvoiceBodyJsonAdapter(moshi: Moshi): JsonAdapter<InvoiceBody>() {
    /**
     * Order sets the index selectName returns: 0 for do_not_pay, 1 for items, and -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("do_not_pay", "items")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "do_not_pay")

    private val listOfInvoiceAdapter: JsonAdapter<List<Invoice>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Invoice::class.java), emptySet(), "items")

    /**
     * Holds the constructor after the first reflective lookup; volatile makes the stored
     * constructor visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<InvoiceBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(InvoiceBody)"

    override fun fromJson(reader: JsonReader): InvoiceBody {
        var doNotPay: Boolean = false
        var items: List<Invoice>? = null
        // All bits set means every default is used; reading do_not_pay clears bit 0, turning -1
        // into -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    doNotPay = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("do_not_pay", "do_not_pay", reader)
                    // Bit 0 cleared: do_not_pay was present, so its default is not needed
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> items = listOfInvoiceAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    // Unknown keys are dropped; skipping the name before its value keeps the
                    // reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"items":[]} leaves mask at -1, so the else branch runs and do_not_pay becomes
        // true rather than the local false.
        if (mask0 == -2) {
            return InvoiceBody(
                do_not_pay = doNotPay,
                items = items ?: throw Util.missingProperty("items", "items", reader)
            )
        } else {
            // Go through the synthetic constructor so the default of do_not_pay is applied
            val localConstructor: Constructor<InvoiceBody> = this.constructorRef
                ?: InvoiceBody::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                doNotPay,
                items ?: throw Util.missingProperty("items", "items", reader),
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * Null input throws; wrap the adapter with nullSafe to write null.
     */
    override fun toJson(writer: JsonWriter, value_: InvoiceBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("do_not_pay")
        booleanAdapter.toJson(writer, value_.do_not_pay)
        writer.name("items")
        listOfInvoiceAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
