/*
 * Moshi adapter for BottomNavItemsResponseR, an object whose single key data holds an array of
 * BottomNavDataR. This class handles only the enclosing object: it skips other keys and requires
 * data to be present and non-null. Each list element is read and written by the adapter Moshi
 * resolves for List<BottomNavDataR>.
 */
package ir.dorbenor.home.data.datasource.model.bottomNavItem

import com.squareup.moshi.Types
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BottomNavItemsResponseRJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BottomNavItemsResponseR>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("data")

    /**
     * The parameterized type is needed because List::class.java alone loses the element type, and
     * Moshi would not know to decode elements as BottomNavDataR.
     */
    private val listOfBottomNavDataRAdapter: JsonAdapter<List<BottomNavDataR>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BottomNavDataR::class.java,
            ),
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): BottomNavItemsResponseR {
        var data: List<BottomNavDataR>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data throws unexpectedNull, while an empty array is accepted and
                // yields an empty list.
                0 -> data = listOfBottomNavDataRAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A response with no data key at all fails here with missingProperty after the whole
        // object has been consumed.
        return BottomNavItemsResponseR(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Null input throws rather than writing JSON null; wrap with nullSafe() for nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: BottomNavItemsResponseR?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfBottomNavDataRAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("BottomNavItemsResponseR").append(')')
    }
}
