/*
 * Maps a JSON object with a single data field to an AutoLoginResponse. The nested object is read
 * and written through whatever adapter Moshi supplies for AutoLoginData, so the inner link rules
 * apply there.
 */
package ir.dorbenor.core.domain.entity.autoLogin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AutoLoginResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AutoLoginResponse?>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val autoLoginDataAdapter: JsonAdapter<AutoLoginData> = moshi.adapter(AutoLoginData::class.java, emptySet<Annotation>(), "data")

    override fun fromJson(reader: JsonReader): AutoLoginResponse {
        var data: AutoLoginData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Errors report the property as data_ while the JSON key stays data. A null nested
                // object is rejected.
                0 -> data = autoLoginDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AutoLoginResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AutoLoginResponse?) {
        // Writing null is refused rather than emitting a JSON null. Callers that need null output
        // must wrap the adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        autoLoginDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 39 is the exact length of the result: 21 prefix characters, 17 for the name and one for the
     * parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("AutoLoginResponse").append(')')
    }
}
