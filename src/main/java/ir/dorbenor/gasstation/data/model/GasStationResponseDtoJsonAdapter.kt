/*
 * Maps the paginated gas station payload onto GasStationResponseDto and back: integer keys
 * "current_page" and "last_page", plus a "data" array of GasStationDto. Both page numbers share
 * one Int adapter. The list goes through an adapter that Moshi resolves for the parameterized List
 * type. fromJson collects each key into a nullable local, then checks all three after endObject,
 * so unknown keys are tolerated but any absent or null required key throws.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * JSON adapter for [GasStationResponseDto].
 */
class GasStationResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GasStationResponseDto>() {

    /**
     * Positions 0, 1 and 2 correspond to the when branches in fromJson, so reordering names here
     * without the branches would bind values to the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("current_page", "last_page", "data")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "currentPage")

    /**
     * The parameterized type keeps the element class, so each array item is decoded as a
     * GasStationDto rather than a raw map.
     */
    private val listOfGasStationDtoAdapter: JsonAdapter<List<GasStationDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GasStationDto::class.java),
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): GasStationResponseDto? {
        var currentPage: Int? = null
        var lastPage: Int? = null
        var data_: List<GasStationDto>? = null
        reader.beginObject()
        // Example: {"current_page":2,"last_page":5,"data":[],"x":1} gives (2, 5, empty list); "x"
        // is skipped, and a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> currentPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("currentPage", "current_page", reader)
                1 -> lastPage = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("lastPage", "last_page", reader)
                2 -> data_ = listOfGasStationDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GasStationResponseDto(
            currentPage = currentPage ?: throw Util.missingProperty("currentPage", "current_page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GasStationResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("current_page")
        intAdapter.toJson(writer, value.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, value.lastPage)
        writer.name("data")
        listOfGasStationDtoAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("GasStationResponseDto")
        append(")")
    }
}
