/*
 * Converts FuelPriceDto to and from a JSON object with the keys title, price and formatted_price,
 * using Moshi. fromJson reads the object once and stores each known key in a local nullable. It
 * builds the DTO only after the loop ends. toJson writes the three keys in a fixed order. Both
 * directions pass values to a string adapter and an int adapter taken from the Moshi instance at
 * construction.
 */
package ir.dorbenor.carService.data.fuel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelPriceDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FuelPriceDto>() {

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): FuelPriceDto {
        var title: String? = null
        var price: Int? = null
        var formattedPrice: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matched name in options, so the branch numbers
            // must match the order given to JsonReader.Options.of. A result of -1 means an unknown
            // key, and both its name and value are skipped. If a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    price = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price", "price", reader)
                }
                2 -> {
                    formattedPrice = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("formattedPrice", "formatted_price", reader)
                }
            }
        }
        reader.endObject()
        // An explicit JSON null has already thrown unexpectedNull in the loop. A key that never
        // appeared is caught here by missingProperty, so each failure names both the property and
        // its JSON key.
        return FuelPriceDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            formattedPrice = formattedPrice ?: throw Util.missingProperty("formattedPrice", "formatted_price", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: FuelPriceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("price")
        intAdapter.toJson(writer, value.price)
        writer.name("formatted_price")
        stringAdapter.toJson(writer, value.formattedPrice)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("FuelPriceDto").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("title", "price", "formatted_price")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "price")
}
