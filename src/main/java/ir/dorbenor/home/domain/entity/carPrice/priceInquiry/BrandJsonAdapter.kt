/*
 * Converts Brand to and from a JSON object with four string keys: id, logo, name and slug.
 * fromJson accepts the keys in any order, matches them through an options table and stores each
 * parsed string in a nullable local. Only after endObject does it check that all four arrived, and
 * then it builds the Brand. toJson writes the keys back in the fixed order id, logo, name, slug.
 * Every string goes through one String adapter taken from Moshi at construction.
 */
package ir.dorbenor.home.domain.entity.carPrice.priceInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A type adapter that is generated for [Brand].
 */
@Suppress(
    "Api",
    "DEPRECATION",
    "RedundantVisibilityModifier",
 )
public class BrandJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Brand>() {
    /**
     * Indices 0 to 3 follow this list, so the when branches depend on its order. Reordering it
     * would send values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "logo", "name", "slug")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "id")

    public override fun fromJson(reader: JsonReader): Brand {
        var id: String? = null
        var logo: String? = null
        var name: String? = null
        var slug: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gets -1 from selectName with its name still unread, so the -1 branch
            // runs skipName, then skipValue. A duplicate key overwrites the earlier value.
            when(reader.selectName(options)) {
                0 -> {
                    // id
                    id = stringAdapter.fromJson(reader)
                    if(id == null) throw Util.unexpectedNull("id", "id", reader)
                }
                1 -> {
                    // logo
                    logo = stringAdapter.fromJson(reader)
                    if(logo == null) throw Util.unexpectedNull("logo", "logo", reader)
                }
                2 -> {
                    // name
                    name = stringAdapter.fromJson(reader)
                    if(name == null) throw Util.unexpectedNull("name", "name", reader)
                }
                3 -> {
                    // slug
                    slug = stringAdapter.fromJson(reader)
                    if(slug == null) throw Util.unexpectedNull("slug", "slug", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in this order, so an object lacking both logo and slug reports
        // logo first.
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

    /**
     * 27 is 21 characters of "GeneratedJsonAdapter(", plus 5 of "Brand", plus 1 for ')'.
     */
    public override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter(").append("Brand").append(')')
    }
}
