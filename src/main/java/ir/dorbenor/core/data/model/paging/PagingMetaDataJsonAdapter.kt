/*
 * Converts PagingMetaData to and from a JSON object with the keys current_page and last_page,
 * using one Moshi int adapter for both values. Reading walks the object's keys and fills two
 * nullable locals. It builds the data class only after the object is closed, so keys may come in
 * any order and unknown keys are ignored. Writing emits both keys in a fixed order.
 */
package ir.dorbenor.core.data.model.paging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PagingMetaDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PagingMetaData>() {
    /**
     * selectName returns a key's position in this list, 0 for current_page and 1 for last_page,
     * and the when branches in fromJson depend on that order.
     */
    @Suppress("ktlint:standard:property-naming")
    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "last_page")

    @Suppress("ktlint:standard:property-naming")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType!!,
            emptySet(),
            "currentPage",
        )

    override fun fromJson(reader: JsonReader): PagingMetaData {
        var currentPage: Int? = null
        var lastPage: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"last_page":5,"total":40,"current_page":2} sets lastPage, skips total,
            // sets currentPage and yields PagingMetaData(2, 5); a repeated key keeps its last
            // value.
            when (reader.selectName(options)) {
                0 ->
                    currentPage =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                1 ->
                    lastPage =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared fails here as a missing property, which is distinct from a key
        // present with a JSON null.
        return PagingMetaData(
            currentPage =
                currentPage
                    ?: throw Util.missingProperty("currentPage", "current_page", reader),
            lastPage =
                lastPage
                    ?: throw Util.missingProperty("lastPage", "last_page", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PagingMetaData?,
    ) {
        // A null value is refused at the top level rather than written as a JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, value.lastPage)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PagingMetaData)"
}
