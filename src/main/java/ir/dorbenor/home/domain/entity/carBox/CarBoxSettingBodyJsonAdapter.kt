/*
 * Converts CarBoxSettingBody to and from a JSON object with the keys carUser, key and value.
 * fromJson reads the fields in any order into nullable locals and skips unknown keys. It builds
 * the object only after the whole object is consumed and all three fields were seen. toJson writes
 * the three keys back in a fixed order. The option table and the three per-type adapters are
 * created once per instance and shared by both directions.
 */
package ir.dorbenor.home.domain.entity.carBox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * کلاس `CarBoxSettingBodyJsonAdapter` برای تبدیل JSON به آبجکت‌های CarBoxSettingBody و بالعکس.
 */
class CarBoxSettingBodyJsonAdapter(moshi: Moshi) : JsonAdapter<CarBoxSettingBody>() {

    /**
     * Key table for selectName: a match returns its index (0 for carUser, 1 for key, 2 for value),
     * which the when in fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "carUser",
        "key",
        "value"
    )

    /**
     * Adapters are resolved once here and reused by every fromJson and toJson call on this
     * instance.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "carUser")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): CarBoxSettingBody {
        var carUser: Int? = null
        var key: String? = null
        var value: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any of the three keys throws at once instead of being stored. A
                // repeated key overwrites the earlier one, so {"carUser":5,"carUser":7} yields 7.
                0 -> carUser = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carUser", "carUser", reader)
                1 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                2 -> value = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value", reader)
                else -> {
                    // Unrecognized keys are dropped together with their whole value, nested
                    // objects included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Every field must have appeared. For example, {"key":"a","value":true} has no carUser and
        // throws here, after the object is already closed.
        return CarBoxSettingBody(
            carUser = carUser ?: throw Util.missingProperty("carUser", "carUser", reader),
            key = key ?: throw Util.missingProperty("key", "key", reader),
            value = value ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CarBoxSettingBody?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Always writes all three keys in the order carUser, key, value, matching the option
        // indices used by fromJson.
        writer.beginObject()
        writer.name("carUser")
        intAdapter.toJson(writer, value.carUser)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("value")
        booleanAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact result length: 21 for the prefix, 17 for the class name and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CarBoxSettingBody").append(')')
    }
}
