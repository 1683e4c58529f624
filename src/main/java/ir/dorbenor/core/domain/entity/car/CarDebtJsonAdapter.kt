/*
 * Converts between JSON objects and CarDebt with Moshi. fromJson reads type, title and logo in any
 * order through one shared String adapter, skips unknown keys, and builds CarDebt only after the
 * object closes. toJson writes the same three keys back. All three properties are required, so
 * unlike CarBody's adapter there is no mask and no default-constructor path.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class CarDebtJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarDebt>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "title",
        "logo"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    /**
     * Capacity 29 matches the text: 20 characters plus 9 for (CarDebt).
     */
    override fun toString(): String = buildString(29) { append("GeneratedJsonAdapter(CarDebt)") }

    override fun fromJson(reader: JsonReader): CarDebt {
        var type: String? = null
        var title: String? = null
        var logo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each key rejects an explicit JSON null at once, while a missing key is only
                // detected when missingProperty throws during the constructor call after
                // endObject.
                0 -> {
                    // type
                    type = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("type", "type", reader)
                }

                1 -> {
                    // title
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                2 -> {
                    // logo
                    logo = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("logo", "logo", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins, since each branch simply overwrites
        // its local.
        return CarDebt(
            type = type
                ?: throw Util.missingProperty("type", "type", reader),
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            logo = logo
                ?: throw Util.missingProperty("logo", "logo", reader)
        )
    }

    /**
     * A null CarDebt is rejected, so nullable values must be written through a nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: CarDebt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)

        writer.endObject()
    }
}
