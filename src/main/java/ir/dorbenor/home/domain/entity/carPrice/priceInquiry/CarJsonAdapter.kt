/*
 * Converts a Car to and from a JSON object with Moshi, using one delegate adapter per field type.
 * Reading walks the object's keys once, matches each against a fixed name list by index, keeps the
 * values in locals and then builds the Car. Writing emits every field in one fixed order.
 * appDescription and model may be absent or null, while brand, image, name, thumbnail and type are
 * required.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CarJsonAdapter(moshi: Moshi) : JsonAdapter<Car>() {
    /**
     * The [JsonReader.Options] instance holding all JSON field/object names.
     */
    private val options = JsonReader.Options.of("appDescription", "brand", "model", "image", "name", "thumbnail", "type")
    /**
     * Used for both optional fields; the last argument is only the field name Moshi puts in error
     * messages.
     */
    private val nullableStringAdapter = moshi.adapter<String>(
        String::class.java, emptySet(), "appDescription"
    )
    private val brandAdapter = moshi.adapter<Brand>(Brand::class.java, emptySet(), "brand")
    /**
     * Also reads name, thumbnail and type; those stay non-null because fromJson throws on a null
     * read.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): Car {
        var appDescription: String? = null
        var brand: Brand? = null
        var model: String? = null
        var image: String? = null
        var name: String? = null
        var thumbnail: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 is appDescription and 6 is type;
            // a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> appDescription = nullableStringAdapter.fromJson(reader)
                // A JSON null for a required key fails at once, with the reader's path, instead of
                // waiting for the missing-key check.
                1 -> brand = brandAdapter.fromJson(reader)
                    ?: throw unexpectedNull("brand", "brand", reader)

                2 -> model = nullableStringAdapter.fromJson(reader)
                3 -> image = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("image", "image", reader)

                4 -> name = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("name", "name", reader)

                5 -> thumbnail = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("thumbnail", "thumbnail", reader)

                6 -> type = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("type", "type", reader)

                -1 -> {
                    // Index -1 means an unknown key: its name and whole value, nested objects
                    // included, are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields still null here never appeared; the checks run in argument order, so an
        // object holding only name fails on brand first.
        return Car(
            appDescription = appDescription,
            brand = brand ?: throw missingProperty("brand", "brand", reader),
            model = model,
            image = image ?: throw missingProperty("image", "image", reader),
            name = name ?: throw missingProperty("name", "name", reader),
            thumbnail = thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader),
            type = type ?: throw missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Car?) {
        if (value_ == null) {
            // Null Cars are refused; wrap with nullSafe to write JSON null.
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

    override fun toString(): String = buildString(25) {
        append("GeneratedJsonAdapter(").append("Car").append(')')
    }
}
