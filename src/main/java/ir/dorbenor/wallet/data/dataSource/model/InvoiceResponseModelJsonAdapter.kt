/*
 * Converts InvoiceResponseModel to and from JSON through Moshi. fromJson reads the object once,
 * matches each key to options by index and collects values in local variables. It builds the model
 * only after the object closes, so the order of keys in the input does not matter. toJson writes
 * all seven keys in one fixed order. The per-type adapters are looked up once at construction and
 * shared by both directions.
 */
package ir.dorbenor.wallet.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class InvoiceResponseModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvoiceResponseModel>() {

    /**
     * Each name's position here is the index selectName returns, so the when branches in fromJson
     * must keep this same order; adding a key means adding a name and a matching branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paid",
        "can_use_wallet",
        "invoice_id",
        "total_price",
        "discount",
        "balance",
        "amount_to_charge")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "paid")

    /**
     * javaObjectType requests the boxed Boolean adapter, which accepts a JSON null, while the
     * primitive booleanAdapter above serves only the required paid field.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canUseWallet")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "invoiceId")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "discount")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("InvoiceResponseModel").append(')')
    }

    /**
     * Required values are checked twice: a null read from the JSON fails at once through
     * unexpectedNull, and a key that never appears fails after endObject through missingProperty.
     * A repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): InvoiceResponseModel {
        var paid: Boolean? = null
        var canUseWallet: Boolean? = null
        var invoiceId: Int? = null
        var totalPrice: Int? = null
        var discount: Int? = null
        var balance: Int? = null
        var amountToCharge: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    paid = booleanAdapter.fromJson(reader)
                    if (paid == null) {
                        throw unexpectedNull("paid", "paid", reader)
                    }
                }
                1 -> {
                    canUseWallet = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    invoiceId = intAdapter.fromJson(reader)
                    if (invoiceId == null) {
                        throw unexpectedNull("invoiceId", "invoice_id", reader)
                    }
                }
                3 -> {
                    totalPrice = intAdapter.fromJson(reader)
                    if (totalPrice == null) {
                        throw unexpectedNull("totalPrice", "total_price", reader)
                    }
                }
                4 -> {
                    discount = nullableIntAdapter.fromJson(reader)
                }
                5 -> {
                    balance = intAdapter.fromJson(reader)
                    if (balance == null) {
                        throw unexpectedNull("balance", "balance", reader)
                    }
                }
                6 -> {
                    amountToCharge = intAdapter.fromJson(reader)
                    if (amountToCharge == null) {
                        throw unexpectedNull("amountToCharge", "amount_to_charge", reader)
                    }
                }
                -1 -> {
                    // On -1 the unknown name is not yet consumed, so the name and then its whole
                    // value, nested or not, are skipped to leave the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // canUseWallet and discount pass through as read, so a missing key and an explicit null
        // both give null; any other absent key throws here.
        return InvoiceResponseModel(paid = paid ?: throw missingProperty("paid", "paid", reader),
            canUseWallet = canUseWallet,
            invoiceId = invoiceId ?: throw missingProperty("invoiceId", "invoice_id", reader),
            totalPrice = totalPrice ?: throw missingProperty("totalPrice", "total_price", reader),
            discount = discount,
            balance = balance ?: throw missingProperty("balance", "balance", reader),
            amountToCharge = amountToCharge ?:
                throw missingProperty("amountToCharge", "amount_to_charge", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: InvoiceResponseModel?) {
        // A null model is rejected instead of written; callers that need null output wrap this
        // adapter with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to " +
            "write nullable values.")
        writer.beginObject()
        writer.name("paid")
        booleanAdapter.toJson(writer, value_.paid)
        writer.name("can_use_wallet")
        // For a null canUseWallet or discount, the writer's serializeNulls setting decides whether
        // the key is written with null or left out.
        nullableBooleanAdapter.toJson(writer, value_.canUseWallet)
        writer.name("invoice_id")
        intAdapter.toJson(writer, value_.invoiceId)
        writer.name("total_price")
        intAdapter.toJson(writer, value_.totalPrice)
        writer.name("discount")
        nullableIntAdapter.toJson(writer, value_.discount)
        writer.name("balance")
        intAdapter.toJson(writer, value_.balance)
        writer.name("amount_to_charge")
        intAdapter.toJson(writer, value_.amountToCharge)
        writer.endObject()
    }
}
