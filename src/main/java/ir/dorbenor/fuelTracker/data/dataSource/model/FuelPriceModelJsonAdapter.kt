/*
 * Converts a FuelPriceModel to and from JSON. fromJson reads the keys in any order into nullable
 * locals, skips unknown keys, then builds the model once the object closes. All three keys are
 * required and non-null, so no defaults mask or reflective constructor is needed. isSelected
 * always takes its default of false. toJson writes the same three keys and leaves out isSelected.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FuelPriceModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FuelPriceModel>() {

    /**
     * selectName returns the position in this list, and the when branches below rely on that
     * order.
     */
    private val options: Options = Options.of("title", "price", "formatted_price")

    /**
     * One String adapter serves both title and formatted_price, since both are non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "price")

    override fun fromJson(reader: JsonReader): FuelPriceModel {
        reader.beginObject()

        var title: String? = null
        var price: Int? = null
        var formattedPrice: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Unknown keys are consumed, name and value, so extra fields do not fail the
                    // parse.
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null is rejected at once, with the JSON key name in the error. A
                    // repeated key simply overwrites the earlier value.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    price = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("price", "price", reader)
                }

                2 -> {
                    formattedPrice = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("formattedPrice", "formatted_price", reader)
                }
            }
        }

        reader.endObject()

        // Absent keys are detected only here, after the whole object has been consumed.
        return FuelPriceModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            price = price ?: throw Util.missingProperty("price", "price", reader),
            formattedPrice = formattedPrice ?: throw Util.missingProperty("formattedPrice", "formatted_price", reader)
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: FuelPriceModel?
    ) {
        // Null input is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("price")
        intAdapter.toJson(writer, value.price)

        writer.name("formatted_price")
        stringAdapter.toJson(writer, value.formattedPrice)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FuelPriceModel)"
    }
}
