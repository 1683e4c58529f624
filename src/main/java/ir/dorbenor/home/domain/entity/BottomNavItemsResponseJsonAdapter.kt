/*
 * Converts BottomNavItemsResponse to and from a JSON object whose only recognized key is data,
 * which holds a list of BottomNavData. Parsing hands the whole array to a parameterized List
 * adapter obtained from Moshi, which resolves how the elements are converted. The result is then
 * wrapped as an immutable list. Writing emits the data key alone, and any other keys seen while
 * reading are skipped.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.Types.newParameterizedType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.home.domain.entity.model.bottomNavItem.BottomNavData
import ir.dorbenor.home.domain.entity.model.bottomNavItem.BottomNavItemsResponse
import kotlinx.collections.immutable.toImmutableList

class BottomNavItemsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BottomNavItemsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    /**
     * Builds the List<BottomNavData> type at runtime, because generic type arguments are erased on
     * the JVM.
     */
    private val listOfBottomNavDataAdapter: JsonAdapter<List<BottomNavData>> =
        moshi.adapter(newParameterizedType(List::class.java, BottomNavData::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): BottomNavItemsResponse {
        var data: List<BottomNavData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The error message names the property data_, while the JSON key stays data.
                0 -> data = listOfBottomNavDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty array is accepted and yields an empty list; only a missing or null data key
        // fails. The list is converted with toImmutableList before it is passed to the
        // constructor.
        return BottomNavItemsResponse(data = (data ?: throw Util.missingProperty("data_", "data", reader)).toImmutableList())
    }

    override fun toJson(
        writer: JsonWriter,
        value: BottomNavItemsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        // Writes value.data through the same List adapter that is used for reading.
        listOfBottomNavDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    public override fun toString() =
        buildString(capacity = 44) {
            append("GeneratedJsonAdapter(").append("BottomNavItemsResponse").append(')')
        }
}
