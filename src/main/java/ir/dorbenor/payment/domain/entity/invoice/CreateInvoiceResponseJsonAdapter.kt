/*
 * Reads and writes CreateInvoiceResponse as JSON through Moshi, mapping snake_case keys to the
 * Kotlin properties. fromJson matches each key against the options table and hands the value to
 * one of the per-type adapters built in the constructor. It also records in a bit mask whether
 * has_discount was seen. If it was, the primary constructor is called directly; if not, a
 * constructor taking that mask is looked up by reflection, cached in constructorRef, and invoked
 * so the class's declared default for hasDiscount applies. toJson writes every property back under
 * the same keys.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * The Moshi instance is used only to resolve the nested adapters once; apart from the cached
 * constructor, the adapter keeps no state between calls.
 */
class CreateInvoiceResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreateInvoiceResponse>() {
    /**
     * Key table for selectName: each name's position is the index that fromJson's when branches
     * switch on, so reordering or inserting a name here means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "data",
        "warning_text",
        "invoice_id",
        "total_price",
        "total_price_currency_formatted",
        "discount",
        "discount_currency_formatted",
        "final_price",
        "final_price_currency_formatted",
        "final_price_with_wallet_currency_formatted",
        "balance",
        "balance_currency_formatted",
        "amount_to_charge",
        "amount_to_charge_currency_formatted",
        "gift_price",
        "gift_price_currency_formatted",
        "can_use_wallet",
        "has_minimum_price_limit",
        "paid",
        "price_changed",
        "can_use_direct_debit",
        "has_discount",
    )

    /**
     * Adapter for the nested data object, resolved once here so every fromJson and toJson call
     * reuses it.
     */
    private val createInvoiceResponseDataAdapter: JsonAdapter<CreateInvoiceResponseData> =
        moshi.adapter(CreateInvoiceResponseData::class.java, emptySet(), "data")

    /**
     * Only warning_text uses this nullable variant, so it is the single key whose JSON null is
     * accepted as a value.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "warningText")

    /**
     * One primitive-int adapter is shared by every integer property, from invoice_id to
     * gift_price; the trailing name passed to moshi.adapter does not tie it to invoiceId alone.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "invoiceId")

    /**
     * Non-null string adapter shared by all the currency-formatted keys.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "totalPriceCurrencyFormatted")

    /**
     * Shared by all six boolean keys, including has_discount.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "canUseWallet")

    @Volatile
    private var constructorRef: Constructor<CreateInvoiceResponse>? = null

    /**
     * Every local starts out unset so that, after the loop, a required value that is still null
     * can be reported as missing rather than silently defaulted. A repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): CreateInvoiceResponse {
        var data: CreateInvoiceResponseData? = null
        var warningText: String? = null
        var invoiceId: Int? = null
        var totalPrice: Int? = null
        var totalPriceCurrencyFormatted: String? = null
        var discount: Int? = null
        var discountCurrencyFormatted: String? = null
        var finalPrice: Int? = null
        var finalPriceCurrencyFormatted: String? = null
        var finalPriceWithWalletCurrencyFormatted: String? = null
        var balance: Int? = null
        var balanceCurrencyFormatted: String? = null
        var amountToCharge: Int? = null
        var amountToChargeCurrencyFormatted: String? = null
        var giftPrice: Int? = null
        var giftPriceCurrencyFormatted: String? = null
        var canUseWallet: Boolean? = null
        var hasMinimumPriceLimit: Boolean? = null
        var paid: Boolean? = null
        var priceChanged: Boolean? = null
        var canUseDirectDebit: Boolean? = null
        // Starts as false rather than null because on the reflective path it is passed as a
        // primitive placeholder; the still-set mask bit then tells the constructor to ignore it
        // and use the declared default.
        var hasDiscount: Boolean? = false

        // All bits set means every parameter counts as not supplied. Only bit 21 (0x200000) is
        // ever cleared; it is the position of hasDiscount among the constructor parameters.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null here fails at once, with an error naming both the property and
                    // the key, instead of surfacing later as a missing property.
                    data = createInvoiceResponseDataAdapter.fromJson(reader)
                    if (data == null) throw Util.unexpectedNull("data_", "data", reader)
                }
                // There is no null check, so a null or absent warning_text leaves the value null.
                1 -> warningText = nullableStringAdapter.fromJson(reader)
                2 -> {
                    invoiceId = intAdapter.fromJson(reader)
                    if (invoiceId == null) throw Util.unexpectedNull("invoiceId", "invoice_id", reader)
                }
                3 -> {
                    totalPrice = intAdapter.fromJson(reader)
                    if (totalPrice == null) throw Util.unexpectedNull("totalPrice", "total_price", reader)
                }
                4 -> {
                    totalPriceCurrencyFormatted = stringAdapter.fromJson(reader)
                    // An empty string is accepted; only a JSON null is rejected for the
                    // formatted-price keys.
                    if (totalPriceCurrencyFormatted == null) throw Util.unexpectedNull("totalPriceCurrencyFormatted", "total_price_currency_formatted", reader)
                }
                5 -> {
                    discount = intAdapter.fromJson(reader)
                    if (discount == null) throw Util.unexpectedNull("discount", "discount", reader)
                }
                6 -> {
                    discountCurrencyFormatted = stringAdapter.fromJson(reader)
                    if (discountCurrencyFormatted == null) throw Util.unexpectedNull("discountCurrencyFormatted", "discount_currency_formatted", reader)
                }
                7 -> {
                    finalPrice = intAdapter.fromJson(reader)
                    if (finalPrice == null) throw Util.unexpectedNull("finalPrice", "final_price", reader)
                }
                8 -> {
                    finalPriceCurrencyFormatted = stringAdapter.fromJson(reader)
                    if (finalPriceCurrencyFormatted == null) throw Util.unexpectedNull("finalPriceCurrencyFormatted", "final_price_currency_formatted", reader)
                }
                9 -> {
                    finalPriceWithWalletCurrencyFormatted = stringAdapter.fromJson(reader)
                    if (finalPriceWithWalletCurrencyFormatted == null) throw Util.unexpectedNull("finalPriceWithWalletCurrencyFormatted", "final_price_with_wallet_currency_formatted", reader)
                }
                10 -> {
                    balance = intAdapter.fromJson(reader)
                    if (balance == null) throw Util.unexpectedNull("balance", "balance", reader)
                }
                11 -> {
                    balanceCurrencyFormatted = stringAdapter.fromJson(reader)
                    if (balanceCurrencyFormatted == null) throw Util.unexpectedNull("balanceCurrencyFormatted", "balance_currency_formatted", reader)
                }
                12 -> {
                    amountToCharge = intAdapter.fromJson(reader)
                    if (amountToCharge == null) throw Util.unexpectedNull("amountToCharge", "amount_to_charge", reader)
                }
                13 -> {
                    amountToChargeCurrencyFormatted = stringAdapter.fromJson(reader)
                    if (amountToChargeCurrencyFormatted == null) throw Util.unexpectedNull("amountToChargeCurrencyFormatted", "amount_to_charge_currency_formatted", reader)
                }
                14 -> {
                    giftPrice = intAdapter.fromJson(reader)
                    if (giftPrice == null) throw Util.unexpectedNull("giftPrice", "gift_price", reader)
                }
                15 -> {
                    giftPriceCurrencyFormatted = stringAdapter.fromJson(reader)
                    if (giftPriceCurrencyFormatted == null) throw Util.unexpectedNull("giftPriceCurrencyFormatted", "gift_price_currency_formatted", reader)
                }
                16 -> {
                    // Every boolean key except has_discount is required; an absent one throws
                    // missingProperty after the loop.
                    canUseWallet = booleanAdapter.fromJson(reader)
                    if (canUseWallet == null) throw Util.unexpectedNull("canUseWallet", "can_use_wallet", reader)
                }
                17 -> {
                    hasMinimumPriceLimit = booleanAdapter.fromJson(reader)
                    if (hasMinimumPriceLimit == null) throw Util.unexpectedNull("hasMinimumPriceLimit", "has_minimum_price_limit", reader)
                }
                18 -> {
                    paid = booleanAdapter.fromJson(reader)
                    if (paid == null) throw Util.unexpectedNull("paid", "paid", reader)
                }
                19 -> {
                    priceChanged = booleanAdapter.fromJson(reader)
                    if (priceChanged == null) throw Util.unexpectedNull("priceChanged", "price_changed", reader)
                }
                20 -> {
                    canUseDirectDebit = booleanAdapter.fromJson(reader)
                    if (canUseDirectDebit == null) throw Util.unexpectedNull("canUseDirectDebit", "can_use_direct_debit", reader)
                }
                21 -> {
                    hasDiscount = booleanAdapter.fromJson(reader)
                    if (hasDiscount == null) throw Util.unexpectedNull("hasDiscount", "has_discount", reader)
                    // Clears bit 21 to record that has_discount was supplied: -1 and
                    // 0x200000.inv() gives -0x200001.
                    mask = mask and 0x200000.inv()
                }
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // response do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Worked cases: with has_discount present, mask is -0x200001 and the direct constructor is
        // used. Without it, mask stays -1, this test fails, and the reflective path applies the
        // default.
        return if (mask == -0x200001) {
            // Each required value still null at this point throws missingProperty. The cast of
            // hasDiscount cannot fail, because this branch is reached only after the has_discount
            // case has rejected null.
            CreateInvoiceResponse(
                data = data ?: throw Util.missingProperty("data_", "data", reader),
                warningText = warningText,
                invoiceId = invoiceId ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
                totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader),
                totalPriceCurrencyFormatted = totalPriceCurrencyFormatted ?: throw Util.missingProperty("totalPriceCurrencyFormatted", "total_price_currency_formatted", reader),
                discount = discount ?: throw Util.missingProperty("discount", "discount", reader),
                discountCurrencyFormatted = discountCurrencyFormatted ?: throw Util.missingProperty("discountCurrencyFormatted", "discount_currency_formatted", reader),
                finalPrice = finalPrice ?: throw Util.missingProperty("finalPrice", "final_price", reader),
                finalPriceCurrencyFormatted = finalPriceCurrencyFormatted ?: throw Util.missingProperty("finalPriceCurrencyFormatted", "final_price_currency_formatted", reader),
                finalPriceWithWalletCurrencyFormatted = finalPriceWithWalletCurrencyFormatted ?: throw Util.missingProperty("finalPriceWithWalletCurrencyFormatted", "final_price_with_wallet_currency_formatted", reader),
                balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
                balanceCurrencyFormatted = balanceCurrencyFormatted ?: throw Util.missingProperty("balanceCurrencyFormatted", "balance_currency_formatted", reader),
                amountToCharge = amountToCharge ?: throw Util.missingProperty("amountToCharge", "amount_to_charge", reader),
                amountToChargeCurrencyFormatted = amountToChargeCurrencyFormatted ?: throw Util.missingProperty("amountToChargeCurrencyFormatted", "amount_to_charge_currency_formatted", reader),
                giftPrice = giftPrice ?: throw Util.missingProperty("giftPrice", "gift_price", reader),
                giftPriceCurrencyFormatted = giftPriceCurrencyFormatted ?: throw Util.missingProperty("giftPriceCurrencyFormatted", "gift_price_currency_formatted", reader),
                canUseWallet = canUseWallet ?: throw Util.missingProperty("canUseWallet", "can_use_wallet", reader),
                hasMinimumPriceLimit = hasMinimumPriceLimit ?: throw Util.missingProperty("hasMinimumPriceLimit", "has_minimum_price_limit", reader),
                paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
                priceChanged = priceChanged ?: throw Util.missingProperty("priceChanged", "price_changed", reader),
                canUseDirectDebit = canUseDirectDebit ?: throw Util.missingProperty("canUseDirectDebit", "can_use_direct_debit", reader),
                hasDiscount = hasDiscount as Boolean,
            )
        } else {
            // The parameter list must match CreateInvoiceResponse's mask-taking constructor
            // exactly: the 22 property types in declaration order, then an int mask, then the
            // marker type. Any change to the property list or types has to be mirrored here, or
            // getDeclaredConstructor throws NoSuchMethodException.
            val localConstructor = constructorRef ?: run {
                val primitiveInt = Int::class.javaPrimitiveType!!
                val primitiveBoolean = Boolean::class.javaPrimitiveType!!
                CreateInvoiceResponse::class.java
                    .getDeclaredConstructor(
                        CreateInvoiceResponseData::class.java,
                        String::class.java,
                        primitiveInt,
                        primitiveInt,
                        String::class.java,
                        primitiveInt,
                        String::class.java,
                        primitiveInt,
                        String::class.java,
                        String::class.java,
                        primitiveInt,
                        String::class.java,
                        primitiveInt,
                        String::class.java,
                        primitiveInt,
                        String::class.java,
                        primitiveBoolean,
                        primitiveBoolean,
                        primitiveBoolean,
                        primitiveBoolean,
                        primitiveBoolean,
                        primitiveBoolean,
                        primitiveInt,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { constructorRef = it }
            }
            // Arguments follow the same order. The false placeholder for hasDiscount is ignored
            // because its mask bit is still set, and the trailing null fills the marker slot.
            // Required values are checked before the call, so a missing one throws missingProperty
            // rather than a reflection error.
            localConstructor.newInstance(
                data ?: throw Util.missingProperty("data_", "data", reader),
                warningText,
                invoiceId ?: throw Util.missingProperty("invoiceId", "invoice_id", reader),
                totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader),
                totalPriceCurrencyFormatted ?: throw Util.missingProperty("totalPriceCurrencyFormatted", "total_price_currency_formatted", reader),
                discount ?: throw Util.missingProperty("discount", "discount", reader),
                discountCurrencyFormatted ?: throw Util.missingProperty("discountCurrencyFormatted", "discount_currency_formatted", reader),
                finalPrice ?: throw Util.missingProperty("finalPrice", "final_price", reader),
                finalPriceCurrencyFormatted ?: throw Util.missingProperty("finalPriceCurrencyFormatted", "final_price_currency_formatted", reader),
                finalPriceWithWalletCurrencyFormatted ?: throw Util.missingProperty("finalPriceWithWalletCurrencyFormatted", "final_price_with_wallet_currency_formatted", reader),
                balance ?: throw Util.missingProperty("balance", "balance", reader),
                balanceCurrencyFormatted ?: throw Util.missingProperty("balanceCurrencyFormatted", "balance_currency_formatted", reader),
                amountToCharge ?: throw Util.missingProperty("amountToCharge", "amount_to_charge", reader),
                amountToChargeCurrencyFormatted ?: throw Util.missingProperty("amountToChargeCurrencyFormatted", "amount_to_charge_currency_formatted", reader),
                giftPrice ?: throw Util.missingProperty("giftPrice", "gift_price", reader),
                giftPriceCurrencyFormatted ?: throw Util.missingProperty("giftPriceCurrencyFormatted", "gift_price_currency_formatted", reader),
                canUseWallet ?: throw Util.missingProperty("canUseWallet", "can_use_wallet", reader),
                hasMinimumPriceLimit ?: throw Util.missingProperty("hasMinimumPriceLimit", "has_minimum_price_limit", reader),
                paid ?: throw Util.missingProperty("paid", "paid", reader),
                priceChanged ?: throw Util.missingProperty("priceChanged", "price_changed", reader),
                canUseDirectDebit ?: throw Util.missingProperty("canUseDirectDebit", "can_use_direct_debit", reader),
                hasDiscount,
                mask,
                null,
            )
        }
    }

    /**
     * Writes all 22 keys in the options-table order, each through the same adapter fromJson uses,
     * so the key names match what fromJson expects.
     */
    override fun toJson(writer: JsonWriter, value: CreateInvoiceResponse?) {
        // A null value is rejected; callers that need to write null must wrap this adapter with
        // nullSafe().
        val v = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("data")
        createInvoiceResponseDataAdapter.toJson(writer, v.data)
        writer.name("warning_text")
        // warningText may be null; the nullable adapter passes it through as a JSON null value.
        nullableStringAdapter.toJson(writer, v.warningText)
        writer.name("invoice_id")
        intAdapter.toJson(writer, v.invoiceId)
        writer.name("total_price")
        intAdapter.toJson(writer, v.totalPrice)
        writer.name("total_price_currency_formatted")
        stringAdapter.toJson(writer, v.totalPriceCurrencyFormatted)
        writer.name("discount")
        intAdapter.toJson(writer, v.discount)
        writer.name("discount_currency_formatted")
        stringAdapter.toJson(writer, v.discountCurrencyFormatted)
        writer.name("final_price")
        intAdapter.toJson(writer, v.finalPrice)
        writer.name("final_price_currency_formatted")
        stringAdapter.toJson(writer, v.finalPriceCurrencyFormatted)
        writer.name("final_price_with_wallet_currency_formatted")
        stringAdapter.toJson(writer, v.finalPriceWithWalletCurrencyFormatted)
        writer.name("balance")
        intAdapter.toJson(writer, v.balance)
        writer.name("balance_currency_formatted")
        stringAdapter.toJson(writer, v.balanceCurrencyFormatted)
        writer.name("amount_to_charge")
        intAdapter.toJson(writer, v.amountToCharge)
        writer.name("amount_to_charge_currency_formatted")
        stringAdapter.toJson(writer, v.amountToChargeCurrencyFormatted)
        writer.name("gift_price")
        intAdapter.toJson(writer, v.giftPrice)
        writer.name("gift_price_currency_formatted")
        stringAdapter.toJson(writer, v.giftPriceCurrencyFormatted)
        writer.name("can_use_wallet")
        booleanAdapter.toJson(writer, v.canUseWallet)
        writer.name("has_minimum_price_limit")
        booleanAdapter.toJson(writer, v.hasMinimumPriceLimit)
        writer.name("paid")
        booleanAdapter.toJson(writer, v.paid)
        writer.name("price_changed")
        booleanAdapter.toJson(writer, v.priceChanged)
        writer.name("can_use_direct_debit")
        booleanAdapter.toJson(writer, v.canUseDirectDebit)
        writer.name("has_discount")
        // hasDiscount is always written, even when it holds the class's declared default.
        booleanAdapter.toJson(writer, v.hasDiscount)
        writer.endObject()
    }

    /**
     * Fixed label returned when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(CreateInvoiceResponse)"
}
