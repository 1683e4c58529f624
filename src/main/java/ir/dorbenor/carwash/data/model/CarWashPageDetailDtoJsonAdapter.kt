/*
 * Converts CarWashPageDetailDto to and from a JSON object with three string keys and two double
 * keys. fromJson makes a single pass over the object and matches each key to an index in the
 * options table. It keeps the last value seen for each key in a local nullable variable and builds
 * the DTO only after the object is closed. It fails if a key is absent or holds an explicit null.
 * toJson writes the same five keys in a fixed order, using the same child adapters obtained once
 * from the Moshi instance given to the constructor.
 */
package ir.dorbenor.carwash.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CarWashPageDetailDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarWashPageDetailDto>() {
    /**
     * The position of each name sets the index selectName returns, and the when branches in
     * fromJson rely on it (0 is title, 3 is initLatitude), so reordering this list without the
     * branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "searchHintText", "initLatitude", "initLongitude")

    /**
     * This one adapter reads and writes all three text keys.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Both coordinates share this adapter, and null results from it are rejected by fromJson.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
        "initLatitude")

    public override fun fromJson(reader: JsonReader): CarWashPageDetailDto {
        var title: String? = null
        var description: String? = null
        var searchHintText: String? = null
        var initLatitude: Double? = null
        var initLongitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the whole value, nested objects and arrays included, keeps the
                    // reader positioned at the next name.
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value replaces the earlier one, and an
                    // explicit JSON null fails here at once.
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    description = this.stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                2 -> {
                    searchHintText = this.stringAdapter.fromJson(reader)
                    if (searchHintText == null) {
                        throw Util.unexpectedNull("searchHintText", "searchHintText", reader)
                    }
                }
                3 -> {
                    // For example {"initLatitude": null} throws unexpectedNull here, while an
                    // object with no initLatitude key at all passes the loop and fails at the
                    // missingProperty check below.
                    initLatitude = this.doubleAdapter.fromJson(reader)
                    if (initLatitude == null) {
                        throw Util.unexpectedNull("initLatitude", "initLatitude", reader)
                    }
                }
                4 -> {
                    initLongitude = this.doubleAdapter.fromJson(reader)
                    if (initLongitude == null) {
                        throw Util.unexpectedNull("initLongitude", "initLongitude", reader)
                    }
                }
            }
        }
        reader.endObject()

        // All five properties are required and are checked in this order, so an object holding
        // only title and description fails on searchHintText.
        return CarWashPageDetailDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            searchHintText = searchHintText ?: throw Util.missingProperty("searchHintText", "searchHintText", reader),
            initLatitude = initLatitude ?: throw Util.missingProperty("initLatitude", "initLatitude", reader),
            initLongitude = initLongitude ?: throw Util.missingProperty("initLongitude", "initLongitude", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value: CarWashPageDetailDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are always emitted in this order, whatever order they had when read.
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)

        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)

        writer.name("searchHintText")
        this.stringAdapter.toJson(writer, value.searchHintText)

        writer.name("initLatitude")
        this.doubleAdapter.toJson(writer, value.initLatitude)

        writer.name("initLongitude")
        this.doubleAdapter.toJson(writer, value.initLongitude)

        writer.endObject()
    }

    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CarWashPageDetailDto").append(')')
    }
}
