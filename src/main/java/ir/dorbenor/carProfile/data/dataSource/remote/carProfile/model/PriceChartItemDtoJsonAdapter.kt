/*
 * Converts between JSON objects and PriceChartItemDto, reading six required keys and writing them
 * back under the same names. fromJson matches each key against a fixed option table and collects
 * values in local nullable variables. It builds the DTO only after the object is closed, so a key
 * that arrives as null and a key that never arrives fail with different errors. toJson writes the
 * properties in table order, so its output reads back through fromJson.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceChartItemDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceChartItemDto>() {

    /**
     * The index of each name here is the branch number used in fromJson; reordering this list
     * without renumbering the when branches assigns values to the wrong properties.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "date",
            "price",
            "price_background_color",
            "price_formatted",
            "price_text",
            "price_text_color",
        )

    /**
     * This adapter serves every String property; "date" is only the label passed to Moshi for this
     * lookup.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "date")

    /**
     * Looked up for the primitive long type rather than boxed Long.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "price")

    override fun fromJson(reader: JsonReader): PriceChartItemDto {

        // Each variable stays null until its key is read; a repeated key overwrites the earlier
        // value, e.g. "price":1 then "price":2 leaves 2.
        var date: String? = null
        var price: Long? = null
        var backgroundColor: String? = null
        var formatted: String? = null
        var text: String? = null
        var textColor: String? = null

        reader.beginObject()

        while (reader.hasNext()) {

            when (reader.selectName(options)) {

                // A key that is present with a JSON null fails here at once rather than being
                // treated as absent.
                0 -> date = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("date", "date", reader)

                1 -> price = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("price", "price", reader)

                2 -> backgroundColor =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "price_background_color",
                            "price_background_color",
                            reader,
                        )

                3 -> formatted =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "price_formatted",
                            "price_formatted",
                            reader,
                        )

                4 -> text =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "price_text",
                            "price_text",
                            reader,
                        )

                5 -> textColor =
                    stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "price_text_color",
                            "price_text_color",
                            reader,
                        )

                -1 -> {
                    // selectName returns -1 without consuming an unknown name, so both the name
                    // and its value must be skipped; e.g. an extra "id": {...} is dropped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks run only after endObject, so a required key missing anywhere in the object
        // is reported once the whole object has been read.
        return PriceChartItemDto(
            date = date ?: throw Util.missingProperty("date", "date", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            price_background_color = backgroundColor ?: throw Util.missingProperty(
                "price_background_color",
                "price_background_color",
                reader,
            ),
            price_formatted = formatted ?: throw Util.missingProperty(
                "price_formatted",
                "price_formatted",
                reader,
            ),
            price_text = text ?: throw Util.missingProperty(
                "price_text",
                "price_text",
                reader,
            ),
            price_text_color = textColor ?: throw Util.missingProperty(
                "price_text_color",
                "price_text_color",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceChartItemDto?) {
        // This adapter cannot write null; callers that need nullable output must wrap it with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("date")
        stringAdapter.toJson(writer, value.date)

        writer.name("price")
        longAdapter.toJson(writer, value.price)

        writer.name("price_background_color")
        stringAdapter.toJson(writer, value.price_background_color)

        writer.name("price_formatted")
        stringAdapter.toJson(writer, value.price_formatted)

        writer.name("price_text")
        stringAdapter.toJson(writer, value.price_text)

        writer.name("price_text_color")
        stringAdapter.toJson(writer, value.price_text_color)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PriceChartItemDto)"
}
