/*
 * Converts PaymentRequiredData to and from JSON objects with Moshi, accepting the six named keys
 * in any order and writing them back in declaration order. fromJson collects each value into a
 * local, then builds the object in one of two ways. When paymentButtonText was present, it calls
 * the primary constructor. Otherwise it calls Kotlin's default-arguments constructor, found by
 * reflection, with a bit mask so paymentButtonText takes its declared null default. amountToPay is
 * the only key that must be present and non-null.
 */
package ir.dorbenor.payment.presentation.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PaymentRequiredDataJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentRequiredData>() {
    /**
     * The index of each name here is what selectName returns, so the branch numbers in fromJson
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sourceType", "invoiceId",
            "amountToPay", "paymentButtonText", "callbackLink", "gateway")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "sourceType")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "invoiceId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "amountToPay")

    @Volatile
    private var constructorRef: Constructor<PaymentRequiredData>? = null

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PaymentRequiredData").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentRequiredData {
        var sourceType: String? = null
        var invoiceId: Int? = null
        var amountToPay: Int? = null
        var paymentButtonText: String? = null
        var callbackLink: String? = null
        var gateway: String? = null
        // Every bit starts set, meaning "use the default"; bit 3 (0x8) stands for
        // paymentButtonText, the fourth parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    sourceType = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    invoiceId = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    // An explicit JSON null fails here, while a key that never appears fails later
                    // through missingProperty.
                    amountToPay = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("amountToPay", "amountToPay", reader)
                }
                3 -> {
                    paymentButtonText = nullableStringAdapter.fromJson(reader)
                    // Clear the default-value bit for paymentButtonText
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    callbackLink = nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    gateway = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bit 3 cleared is -9, so this branch runs only when paymentButtonText was read
        // and no default is needed.
        return if (mask0 == -9) {
            PaymentRequiredData(
                sourceType = sourceType,
                invoiceId = invoiceId,
                amountToPay = amountToPay ?: throw Util.missingProperty("amountToPay", "amountToPay", reader),
                paymentButtonText = paymentButtonText,
                callbackLink = callbackLink,
                gateway = gateway
            )
        } else {
            // The parameter list matches the default-arguments constructor: the six properties,
            // then the Int mask, then the marker type, passed as null below.
            val localConstructor = constructorRef ?:
                    PaymentRequiredData::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.javaObjectType, Int::class.javaPrimitiveType, String::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        constructorRef = it
                    }
            localConstructor.newInstance(
                sourceType,
                invoiceId,
                amountToPay ?: throw Util.missingProperty("amountToPay", "amountToPay", reader),
                paymentButtonText,
                callbackLink,
                gateway,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: PaymentRequiredData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes each property under its JSON name in declaration order, letting the nullable
        // adapters handle null values.
        writer.beginObject()
        writer.name("sourceType")
        nullableStringAdapter.toJson(writer, value_.sourceType)
        writer.name("invoiceId")
        nullableIntAdapter.toJson(writer, value_.invoiceId)
        writer.name("amountToPay")
        intAdapter.toJson(writer, value_.amountToPay)
        writer.name("paymentButtonText")
        nullableStringAdapter.toJson(writer, value_.paymentButtonText)
        writer.name("callbackLink")
        nullableStringAdapter.toJson(writer, value_.callbackLink)
        writer.name("gateway")
        nullableStringAdapter.toJson(writer, value_.gateway)
        writer.endObject()
    }
}
