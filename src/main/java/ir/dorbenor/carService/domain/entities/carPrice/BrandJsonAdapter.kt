/*
 * Reads and writes Brand as a JSON object with the string keys id, logo, name and slug. fromJson
 * collects each key into a local variable and builds Brand only once the object closes, so key
 * order does not matter. toJson writes all four keys in a fixed order. One shared String adapter
 * handles every field.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ADAPTER FOR [Brand]
 */
class BrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Brand>() {
    /**
     * selectName returns a key's index in this list, so "name" yields 2 and any key not listed
     * yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "logo", "name", "slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * The capacity 27 is the exact length of "GeneratedJsonAdapter(Brand)": 21 + 5 + 1.
     */
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Brand").append(')') }

    public override fun fromJson(reader: JsonReader): Brand {
        var id: String? = null
        var logo: String? = null
        var name: String? = null
        var slug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a key throws at once, which is a different error from
                // an absent key.
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> logo = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("logo", "logo", reader)
                2 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                3 -> slug = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("slug", "slug", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of the four keys still unset after the whole object is read throws a
        // missing-property error; a duplicated key simply keeps its last value.
        return Brand(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            logo = logo ?: throw Util.missingProperty("logo", "logo", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            slug = slug ?: throw Util.missingProperty("slug", "slug", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Brand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("logo")
        stringAdapter.toJson(writer, value_.logo)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("slug")
        stringAdapter.toJson(writer, value_.slug)
        writer.endObject()
    }
}
