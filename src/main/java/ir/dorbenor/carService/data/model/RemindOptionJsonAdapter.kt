/*
 * Converts RemindOption to and from a JSON object with required id and value keys. fromJson reads
 * those two keys and skips the rest. It builds the object with a two-argument call, so selected
 * always takes its default of false. toJson writes only id and value.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/**
 * Moshi adapter for RemindOption.
 */
class RemindOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RemindOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "value")

    /**
     * These adapters are non-nullable, so a JSON null for either key throws unexpectedNull at
     * once.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<RemindOption>? = null

    override fun fromJson(reader: JsonReader): RemindOption {
        reader.beginObject()
        var id: Int? = null
        var value: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> value = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("value__", "value", reader)
            }
        }
        reader.endObject()

        // Missing keys are detected only here, after the object is closed, and the error reports
        // both the property name and the JSON name.
        return RemindOption(
            id ?: throw Util.missingProperty("id", "id", reader),
            value ?: throw Util.missingProperty("value__", "value", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemindOption?) {
        // Rejects a null value; the selected flag is never written, so a round trip resets it to
        // false.
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(RemindOption)") }
}
