/*
 * Maps CarMainMenuNavArguments to a JSON object with the single key debts_filter_types, holding a
 * list of strings. The property has no default, so fromJson needs no mask or reflective
 * constructor: it reads the list, skips any other key and builds the object directly. toJson
 * writes only that key.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CarMainMenuNavArgumentsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarMainMenuNavArguments>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("debts_filter_types")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter<List<String>>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "debtsFilterTypes",
        )

    /**
     * The capacity 45 is the exact length of "GeneratedJsonAdapter(CarMainMenuNavArguments)".
     */
    override fun toString() = buildString(45) {
        append("GeneratedJsonAdapter(").append("CarMainMenuNavArguments").append(')')
    }

    override fun fromJson(reader: JsonReader): CarMainMenuNavArguments {
        var debtsFilterTypes: List<String>? = null
        reader.beginObject()
        // Any key other than debts_filter_types falls to else and is skipped along with its value,
        // so extra fields are ignored.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here with unexpectedNull, and a missing key fails below with
                // missingProperty, so in either case no object is built.
                0 -> debtsFilterTypes = listOfStringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("debtsFilterTypes", "debts_filter_types", reader)
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        return CarMainMenuNavArguments(
            debtsFilterTypes = debtsFilterTypes
                ?: throw Util.missingProperty("debtsFilterTypes", "debts_filter_types", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: CarMainMenuNavArguments?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("debts_filter_types")
        listOfStringAdapter.toJson(writer, value.debtsFilterTypes)
        writer.endObject()
    }
}
