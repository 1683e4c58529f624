/*
 * Converts RegisterGiftCodeBody to and from a JSON object with a single string field, code, using
 * Moshi's streaming reader and writer.
 */
package ir.dorbenor.giftCode.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [RegisterGiftCodeBody].
 */
class RegisterGiftCodeBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RegisterGiftCodeBody>() {
    /**
     * selectName matches keys against this list by index: 0 means code and -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")

    override fun fromJson(reader: JsonReader): RegisterGiftCodeBody {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // An explicit JSON null for code is rejected here, before the missing-property
                    // check runs.
                    if (code == null) throw Util.unexpectedNull("code", "code", reader)
                }
                -1 -> {
                    // Unknown keys and their values are skipped, so extra fields in the input do
                    // not cause errors.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This catches an object with no code key; if code appears more than once, the last value
        // wins.
        if (code == null) throw Util.missingProperty("code", "code", reader)
        return RegisterGiftCodeBody(
            code = code,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegisterGiftCodeBody?) {
        // Null bodies are never written as JSON null; a caller that needs that must wrap this
        // adapter with nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun toString() =
        buildString(42) { append("GeneratedJsonAdapter(").append("RegisterGiftCodeBody").append(')') }
}
