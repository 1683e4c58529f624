/*
 * Reads and writes AfterPaymentResponse with Moshi, taking each field's adapter from the same
 * Moshi instance, so banner and paymentResult parse through their own adapters. fromJson collects
 * fields by name, in any order, into local nullable variables, skips names it does not know, and
 * builds the response only after the object closes. banner and paymentResult must be present and
 * non-null, while topDebtItems may be missing or null.
 */
package ir.dorbenor.payment.domain.entity.afterpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

class AfterPaymentResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AfterPaymentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "banner",
        "paymentResult",
        "topDebtItems",
    )

    private val afterPaymentBannerAdapter: JsonAdapter<AfterPaymentBanner> =
        moshi.adapter(AfterPaymentBanner::class.java, emptySet(), "banner")

    private val afterPaymentResultAdapter: JsonAdapter<AfterPaymentResult> =
        moshi.adapter(AfterPaymentResult::class.java, emptySet(), "paymentResult")

    /**
     * Types.newParameterizedType describes List<String> so Moshi can supply a list adapter for
     * topDebtItems.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java,
        ),
        emptySet(),
        "topDebtItems",
    )

    override fun fromJson(reader: JsonReader): AfterPaymentResponse {
        var banner: AfterPaymentBanner? = null
        var paymentResult: AfterPaymentResult? = null
        var topDebtItems: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a name appears twice, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> banner = afterPaymentBannerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("banner", "banner", reader)
                1 -> paymentResult = afterPaymentResultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paymentResult", "paymentResult", reader)
                // No null check here: an explicit null leaves topDebtItems null, the same as when
                // the key is absent.
                2 -> topDebtItems = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AfterPaymentResponse(
            banner = banner ?: throw Util.missingProperty("banner", "banner", reader),
            paymentResult = paymentResult ?: throw Util.missingProperty("paymentResult", "paymentResult", reader),
            topDebtItems = topDebtItems,
        )
    }

    override fun toJson(writer: JsonWriter, value: AfterPaymentResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        afterPaymentBannerAdapter.toJson(writer, value.banner)
        writer.name("paymentResult")
        afterPaymentResultAdapter.toJson(writer, value.paymentResult)
        writer.name("topDebtItems")
        nullableListOfStringAdapter.toJson(writer, value.topDebtItems)
        writer.endObject()
    }

    /**
     * The capacity 42 matches the 21 + 20 + 1 characters of the label built below.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AfterPaymentResponse").append(')')
    }
}
