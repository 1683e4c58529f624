/*
 * Maps DrawerItemsResponse to and from a JSON object whose only recognized key, data, holds an
 * array of drawer entries. Each array element goes through the DrawerData adapter that Moshi
 * resolves for List<DrawerData>, so one bad entry fails the whole response. A missing or null data
 * key throws, while an empty array gives an empty list.
 */
package ir.dorbenor.home.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class DrawerItemsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DrawerItemsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * Types.newParameterizedType builds the List<DrawerData> type, so Moshi returns a collection
     * adapter that decodes each element with DrawerData's adapter.
     */
    private val listOfDrawerDataAdapter: JsonAdapter<List<DrawerData>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DrawerData::class.java,
            ),
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): DrawerItemsResponse {
        var data_: List<DrawerData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> data_ =
                    this.listOfDrawerDataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "data_",
                            "data",
                            reader,
                        )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {} or {"other": 1} reaches this point with data_ still null and throws
        // missingProperty. The message names the local data_ and the JSON key data.
        return DrawerItemsResponse(
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DrawerItemsResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.listOfDrawerDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * 41 is the exact length of "GeneratedJsonAdapter(DrawerItemsResponse)" and serves only as a
     * capacity hint.
     */
    override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("DrawerItemsResponse").append(')')
        }
}
