/*
 * Converts AfterPaymentBanner to and from JSON with Moshi, handing the key value to Moshi's String
 * adapter. Reading walks the object once, keeps the key field, skips every other name, and rejects
 * input where key is absent or null; writing emits only key and throws on a null banner.
 */
package ir.dorbenor.payment.domain.entity.afterpayment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AfterPaymentBannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AfterPaymentBanner>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): AfterPaymentBanner {
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for key fails here at once rather than reaching the
                // missing-property check below.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AfterPaymentBanner(
            key = key ?: throw Util.missingProperty("key", "key", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: AfterPaymentBanner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }

    /**
     * The capacity 40 equals the 21 + 18 + 1 characters of the label built below.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("AfterPaymentBanner").append(')')
    }
}
