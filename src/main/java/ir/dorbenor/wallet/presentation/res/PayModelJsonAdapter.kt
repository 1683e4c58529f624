/*
 * Converts PayModel to and from JSON. fromJson reads the two known keys into locals and uses a
 * bitmask to track whether invoice_id appeared. It then builds the object either directly or
 * through the reflective default-argument constructor. toJson writes both keys in a fixed order.
 */
package ir.dorbenor.wallet.presentation.res

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PayModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayModel>() {
  @Volatile
  private var constructorRef: Constructor<PayModel>? = null

  /**
   * The order of names fixes what selectName returns: 0 for amount, 1 for invoice_id and -1 for
   * anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "invoice_id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "amount")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "invoiceId")

  public override fun fromJson(reader: JsonReader): PayModel {
    var amount: Int? = null
    var invoiceId: Int? = null
    // Bit 1 is cleared only when invoice_id is read, even if its value is null, so a set bit means
    // its default applies.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for amount fails here, while an absent amount fails later at construction.
        0 -> amount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
            reader)
        1 -> {
          invoiceId = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // {"amount":5,"invoice_id":7} leaves the mask at 0xfffffffd and calls the constructor
    // directly, while {"amount":5} keeps -1 and takes the reflective path.
    return if (mask0 == 0xfffffffd.toInt()) {
      PayModel(
          amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
          invoiceId = invoiceId
      )
    } else {
      // The constructor is looked up once and cached in constructorRef, and the passed mask tells
      // it which parameters take their defaults.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<PayModel> = this.constructorRef ?: PayModel::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
              amount ?: throw Util.missingProperty("amount", "amount", reader),
              invoiceId,
              mask0,
          null)
    }
  }

  public override fun toJson(writer: JsonWriter, value: PayModel?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    intAdapter.toJson(writer, value.amount)
    writer.name("invoice_id")
    nullableIntAdapter.toJson(writer, value.invoiceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter").append("(").append("PayModel").append(")") }
}
