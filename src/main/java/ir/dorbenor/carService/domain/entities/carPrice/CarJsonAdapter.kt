/*
 * Reads and writes Car as a JSON object with seven keys: appDescription, brand, model, image,
 * name, thumbnail and type. fromJson stores each key in a local as it appears, hands the nested
 * brand object to the Brand adapter and builds Car only after the object closes. appDescription
 * and model may be null or absent, while the other five must be present and non-null. toJson
 * writes all seven keys in the same fixed order.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER FOR [Car]
 */
class CarJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Car>() {
    /**
     * Indices follow this order, so "thumbnail" yields 5 and "type" yields 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appDescription", "brand",
            "model", "image", "name", "thumbnail", "type")

    /**
     * Two String adapters are kept: this nullable one lets appDescription and model hold null,
     * while stringAdapter's results are checked by the ?: throws in fromJson.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "appDescription")

    /**
     * Because the brand is delegated here, a malformed brand object fails with the Brand adapter's
     * own missing-property or unexpected-null errors.
     */
    private val brandAdapter: JsonAdapter<Brand> = moshi.adapter(Brand::class.java, emptySet(),
            "brand")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "image")

    /**
     * The capacity 25 is the length of "GeneratedJsonAdapter(Car)": 21 + 3 + 1.
     */
    public override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Car").append(')') }

    public override fun fromJson(reader: JsonReader): Car {
        var appDescription: String? = null
        var brand: Brand? = null
        var model: String? = null
        var image: String? = null
        var name: String? = null
        var thumbnail: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so an explicit null and an absent key both leave
                // appDescription null.
                0 -> appDescription = nullableStringAdapter.fromJson(reader)
                1 -> brand = brandAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("brand", "brand", reader)
                2 -> model = nullableStringAdapter.fromJson(reader)
                3 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("image", "image", reader)
                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                5 -> thumbnail = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                6 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, a body with only brand, image, name and thumbnail reads to the end but
        // throws here, because type was never set.
        return Car(
            appDescription = appDescription,
            brand = brand ?: throw Util.missingProperty("brand", "brand", reader),
            model = model,
            image = image ?: throw Util.missingProperty("image", "image", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Car?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("appDescription")
        nullableStringAdapter.toJson(writer, value_.appDescription)
        writer.name("brand")
        brandAdapter.toJson(writer, value_.brand)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_.model)
        writer.name("image")
        stringAdapter.toJson(writer, value_.image)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.endObject()
    }
}
