/*
 * Converts between a JSON object and InvoiceResponse using Moshi. fromJson matches each key
 * against the options table, reads its value with the adapter for its type, and records in a bit
 * mask which defaulted fields appeared. If every defaulted field is present, the constructor is
 * called directly. Otherwise the Kotlin defaults constructor is looked up once by reflection and
 * cached in constructorRef. toJson writes all twelve properties back in a fixed order.
 */
package ir.dorbenor.debts.domain.entity.invoiceResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class InvoiceResponseJsonAdapter(moshi: Moshi) : JsonAdapter<InvoiceResponse>() {
  /**
   * The order matters: selectName returns a key's position in this list, and the when branches in
   * fromJson are keyed by those positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "amount_to_charge", "balance", "can_use_wallet", "discount", "gift_price", "invoice_id",
      "invoice_id_hash", "paid", "total_price", "price_changed", "has_minimum_price_limit",
      "warning_text")

  /**
   * This adapter reads every required integer field, not just amount_to_charge.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "amount_to_charge")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "can_use_wallet")

  /**
   * Int::class.javaObjectType requests the boxed Integer adapter, so discount and gift_price can
   * hold JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "discount")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "invoice_id_hash")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "warning_text")

  @Volatile
  private var constructorRef: Constructor<InvoiceResponse>? = null

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("InvoiceResponse").append(')') }

  override fun fromJson(reader: JsonReader): InvoiceResponse {
    var amountToCharge: Int? = null
    var balance: Int? = null
    var canUseWallet: Boolean? = null
    var discount: Int? = null
    var giftPrice: Int? = null
    var invoiceId: Int? = null
    var invoiceIdHash: String? = null
    var paid: Boolean? = null
    var totalPrice: Int? = null
    // These two start as false rather than null so a non-null Boolean can always be passed. The
    // direct path applies !!, and the defaults constructor takes primitive booleans, where null
    // would fail. When the key is absent, false is only a placeholder that the default replaces.
    var priceChanged: Boolean? = false
    var hasMinimumPriceLimit: Boolean? = false
    var warningText: String? = null
    // This holds one bit per constructor parameter position, all set at first, and a set bit tells
    // the defaults constructor to use the declared default. Reading discount clears bit 3,
    // gift_price bit 4, price_changed bit 9, has_minimum_price_limit bit 10 and warning_text bit
    // 11.
    var mask0 = -1
    reader.beginObject()
    // If a key repeats, its later value overwrites the earlier one.
    while (reader.hasNext()) {
      // A result of -1 means the key is not in options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // For required fields, an explicit JSON null throws here via unexpectedNull, while an
        // absent key is caught after the loop by missingProperty.
        0 -> amountToCharge = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount_to_charge",
            "amount_to_charge", reader)
        1 -> balance = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("balance",
            "balance", reader)
        2 -> canUseWallet = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("can_use_wallet",
            "can_use_wallet", reader)
        3 -> {
          // A JSON null is stored as null but still clears the bit, so the null overrides the
          // parameter's default.
          discount = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          giftPrice = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> invoiceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("invoice_id",
            "invoice_id", reader)
        6 -> invoiceIdHash = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("invoice_id_hash", "invoice_id_hash", reader)
        7 -> paid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paid",
            "paid", reader)
        8 -> totalPrice = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total_price",
            "total_price", reader)
        9 -> {
          priceChanged = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price_changed",
              "price_changed", reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          hasMinimumPriceLimit = booleanAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("has_minimum_price_limit", "has_minimum_price_limit", reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          warningText = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff1e7 is -1 with bits 3, 4, 9, 10 and 11 cleared, meaning all five defaulted keys were
    // seen. For example, a body with only discount and warning_text gives 0xfffff7f7 (bits 3 and
    // 11 cleared), fails this test and takes the reflective path.
    if (mask0 == 0xfffff1e7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return InvoiceResponse(
          amount_to_charge = amountToCharge ?: throw Util.missingProperty("amount_to_charge",
              "amount_to_charge", reader),
          balance = balance ?: throw Util.missingProperty("balance", "balance", reader),
          can_use_wallet = canUseWallet ?: throw Util.missingProperty("can_use_wallet",
              "can_use_wallet", reader),
          discount = discount,
          gift_price = giftPrice,
          invoice_id = invoiceId ?: throw Util.missingProperty("invoice_id", "invoice_id", reader),
          invoice_id_hash = invoiceIdHash ?: throw Util.missingProperty("invoice_id_hash",
              "invoice_id_hash", reader),
          paid = paid ?: throw Util.missingProperty("paid", "paid", reader),
          total_price = totalPrice ?: throw Util.missingProperty("total_price", "total_price",
              reader),
          price_changed = priceChanged!!,
          has_minimum_price_limit = hasMinimumPriceLimit!!,
          warning_text = warningText
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily acquired)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<InvoiceResponse> = this.constructorRef ?:
          InvoiceResponse::class.java.getDeclaredConstructor(Int::class.java, Int::class.java,
          Boolean::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
          Int::class.java, String::class.java, Boolean::class.java, Int::class.java,
          Boolean::class.java, Boolean::class.java, String::class.java, Int::class.java,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The arguments follow parameter order, then come mask0 and a null for the
      // DefaultConstructorMarker slot. A missing required key still throws before the call is
      // made.
      return localConstructor.newInstance(
          amountToCharge ?: throw Util.missingProperty("amount_to_charge", "amount_to_charge",
              reader),
          balance ?: throw Util.missingProperty("balance", "balance", reader),
          canUseWallet ?: throw Util.missingProperty("can_use_wallet", "can_use_wallet", reader),
          discount,
          giftPrice,
          invoiceId ?: throw Util.missingProperty("invoice_id", "invoice_id", reader),
          invoiceIdHash ?: throw Util.missingProperty("invoice_id_hash", "invoice_id_hash", reader),
          paid ?: throw Util.missingProperty("paid", "paid", reader),
          totalPrice ?: throw Util.missingProperty("total_price", "total_price", reader),
          priceChanged,
          hasMinimumPriceLimit,
          warningText,
          mask0,
          null
      )
    }
  }

  /**
   * A null value is rejected here, so the adapter must be wrapped with nullSafe to write null.
   */
  override fun toJson(writer: JsonWriter, value: InvoiceResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All twelve keys are written in the same order as options, including the nullable ones.
    writer.beginObject()
    writer.name("amount_to_charge")
    intAdapter.toJson(writer, value.amount_to_charge)
    writer.name("balance")
    intAdapter.toJson(writer, value.balance)
    writer.name("can_use_wallet")
    booleanAdapter.toJson(writer, value.can_use_wallet)
    writer.name("discount")
    nullableIntAdapter.toJson(writer, value.discount)
    writer.name("gift_price")
    nullableIntAdapter.toJson(writer, value.gift_price)
    writer.name("invoice_id")
    intAdapter.toJson(writer, value.invoice_id)
    writer.name("invoice_id_hash")
    stringAdapter.toJson(writer, value.invoice_id_hash)
    writer.name("paid")
    booleanAdapter.toJson(writer, value.paid)
    writer.name("total_price")
    intAdapter.toJson(writer, value.total_price)
    writer.name("price_changed")
    booleanAdapter.toJson(writer, value.price_changed)
    writer.name("has_minimum_price_limit")
    booleanAdapter.toJson(writer, value.has_minimum_price_limit)
    writer.name("warning_text")
    nullableStringAdapter.toJson(writer, value.warning_text)
    writer.endObject()
  }
}
