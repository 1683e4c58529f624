/*
 * Converts the paged list response to and from JSON, mapping the snake_case keys current_page and
 * last_page onto the Kotlin properties. fromJson collects the two page numbers and the list of
 * CarWash values in one pass. It then requires all three and rejects both missing keys and
 * explicit nulls. The error reports name both the Kotlin property and the JSON key. toJson writes
 * the keys back under their JSON names in a fixed order.
 */
package ir.dorbenor.carwash.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import com.squareup.moshi.Types

public class CarWashResponseDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarWashResponseDto>() {
    /**
     * These entries are JSON names, not Kotlin names; their order sets the selectName indices 0 to
     * 2 that the when branches use.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("current_page", "last_page", "data")

    /**
     * One adapter serves both page numbers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "currentPage")

    /**
     * The parameterized List type makes Moshi pick a list adapter that reads each element with
     * whatever adapter it has for CarWash.
     */
    private val listOfCarWashAdapter: JsonAdapter<List<CarWash>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CarWash::class.java),
                    emptySet(), "data")

    public override fun fromJson(reader: JsonReader): CarWashResponseDto {
        var currentPage: Int? = null
        var lastPage: Int? = null
        var `data`: List<CarWash>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unlisted keys and their values, however nested, are consumed so the loop
                    // stays aligned.
                    reader.skipValue()
                }
                0 -> {
                    currentPage = this.intAdapter.fromJson(reader)
                    if (currentPage == null) {
                        // The first argument is the Kotlin name and the second the JSON key, so
                        // the error message points to both.
                        throw Util.unexpectedNull("currentPage", "current_page", reader)
                    }
                }
                1 -> {
                    lastPage = this.intAdapter.fromJson(reader)
                    if (lastPage == null) {
                        throw Util.unexpectedNull("lastPage", "last_page", reader)
                    }
                }
                2 -> {
                    // An empty array is accepted and yields an empty list; only null or absence
                    // fails.
                    `data` = this.listOfCarWashAdapter.fromJson(reader)
                    if (`data` == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()

        // Checking stops at the first missing key in this order, so an object lacking both page
        // keys reports only current_page.
        return CarWashResponseDto(
            currentPage = currentPage ?: throw Util.missingProperty("currentPage",
                    "current_page", reader),
            lastPage = lastPage ?: throw Util.missingProperty("lastPage", "last_page", reader),
            `data` = `data` ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: CarWashResponseDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // Names are written from literals matching the options table, so the output uses the same
        // snake_case keys that fromJson expects.
        writer.name("current_page")
        this.intAdapter.toJson(writer, value.currentPage)

        writer.name("last_page")
        this.intAdapter.toJson(writer, value.lastPage)

        writer.name("data")
        this.listOfCarWashAdapter.toJson(writer, value.`data`)

        writer.endObject()
    }

    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CarWashResponseDto").append(')')
    }
}
