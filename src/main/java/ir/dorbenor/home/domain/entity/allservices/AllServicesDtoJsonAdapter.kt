/*
 * Reads and writes AllServicesDto as a JSON object with the keys homeTiles and quickActions.
 * fromJson walks the object once and matches each key to its index in options. It parses both
 * lists through one shared list adapter and skips keys it does not know. Both properties are
 * required and non-null, so a null value or a missing key raises an error naming the property and
 * its JSON key. toJson always writes homeTiles first, then quickActions.
 */
package ir.dorbenor.home.domain.entity.allservices

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.home.domain.entity.homeStructure.HomeTileDto

class AllServicesDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AllServicesDto>() {

    /**
     * Index order matters: fromJson treats 0 as homeTiles and 1 as quickActions.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("homeTiles", "quickActions")

    /**
     * One adapter serves both fields, since both are List<HomeTileDto>.
     */
    private val listOfHomeTileDtoAdapter: JsonAdapter<List<HomeTileDto>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                HomeTileDto::class.java,
            ),
            emptySet(),
            "homeTiles",
        )

    override fun toString(): String =
        buildString(36) { append("GeneratedJsonAdapter(AllServicesDto)") }

    override fun fromJson(reader: JsonReader): AllServicesDto {
        var homeTiles: List<HomeTileDto>? = null
        var bottomBarItems: List<HomeTileDto>? = null

        reader.beginObject()
        // If a key repeats, the later value replaces the earlier one.
        while (reader.hasNext()) {
            // selectName gives -1 for a key outside options, and that entry is skipped instead of
            // causing a failure.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    homeTiles = listOfHomeTileDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("homeTiles", "homeTiles", reader)
                }
                1 -> {
                    bottomBarItems = listOfHomeTileDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("bottomBarItems", "quickActions", reader)
                }
            }
        }
        reader.endObject()

        // Missing keys are checked only after the whole object is read, so key order does not
        // matter; for example, {"quickActions": []} alone fails because homeTiles is missing.
        return AllServicesDto(
            homeTiles
                ?: throw Util.missingProperty(
                "homeTiles",
                "homeTiles",
                reader
            ),
            bottomBarItems
                ?: throw Util.missingProperty(
                    "bottomBarItems",
                    "quickActions",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AllServicesDto?) {
        // A null DTO is refused here, so nullable values need the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("homeTiles")
        listOfHomeTileDtoAdapter.toJson(writer, value_.homeTiles)
        writer.name("quickActions")
        listOfHomeTileDtoAdapter.toJson(writer, value_.bottomBarItems)
        writer.endObject()
    }
}
