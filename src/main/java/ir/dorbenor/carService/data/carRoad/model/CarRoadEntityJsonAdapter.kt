/*
 * Reads and writes CarRoadEntity as a JSON object with Moshi. fromJson matches each name against
 * options and reads six nullable strings through one shared adapter. Button and icon go through
 * adapters for their own types, which parse those nested objects. Once the object closes, the
 * entity is built, and this fails if button or icon never appeared. toJson writes the eight names
 * in a fixed order with the same delegates.
 */
package ir.dorbenor.carService.data.carRoad.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CarRoadEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarRoadEntity>() {
    /**
     * Positions in this list must match the branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date", "title", "type", "topLeftDescription", "middleLeftDescription",
        "downRightDescription", "button", "icon"
    )

    /**
     * Shared by all six string fields; "date" only labels errors.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "date"
    )

    /**
     * Looked up once at construction, so every parsed entry reuses the same nested adapters.
     */
    private val carRoadButtonEntityAdapter: JsonAdapter<CarRoadButtonEntity> = moshi.adapter(
        CarRoadButtonEntity::class.java, emptySet(), "button"
    )

    private val carRoadIconEntityAdapter: JsonAdapter<CarRoadIconEntity> = moshi.adapter(
        CarRoadIconEntity::class.java, emptySet(), "icon"
    )

    override fun fromJson(reader: JsonReader): CarRoadEntity {
        var date: String? = null
        var title: String? = null
        var type: String? = null
        var topLeftDescription: String? = null
        var middleLeftDescription: String? = null
        var downRightDescription: String? = null
        var button: CarRoadButtonEntity? = null
        var icon: CarRoadIconEntity? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> date = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> topLeftDescription = nullableStringAdapter.fromJson(reader)
                4 -> middleLeftDescription = nullableStringAdapter.fromJson(reader)
                5 -> downRightDescription = nullableStringAdapter.fromJson(reader)
                // Button and icon reject an explicit JSON null here; their inner fields are
                // checked by their own adapters, whose errors propagate out of this call.
                6 -> button = carRoadButtonEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("button", "button", reader)
                7 -> icon = carRoadIconEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                -1 -> {
                    // Unknown names are skipped with their whole value, including nested objects
                    // or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A missing button or icon throws missingProperty, while missing strings stay null, so an
        // object holding only button and icon is a valid entry.
        return CarRoadEntity(
            date = date,
            title = title,
            type = type,
            topLeftDescription = topLeftDescription,
            middleLeftDescription = middleLeftDescription,
            downRightDescription = downRightDescription,
            button = button ?: throw Util.missingProperty("button", "button", reader),
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader)
        )
    }

    override fun toJson(writer: JsonWriter, entity: CarRoadEntity?) {
        // A null entity is rejected rather than written as a JSON null.
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, entity.date)
        writer.name("title")
        nullableStringAdapter.toJson(writer, entity.title)
        writer.name("type")
        nullableStringAdapter.toJson(writer, entity.type)
        writer.name("topLeftDescription")
        nullableStringAdapter.toJson(writer, entity.topLeftDescription)
        writer.name("middleLeftDescription")
        nullableStringAdapter.toJson(writer, entity.middleLeftDescription)
        writer.name("downRightDescription")
        nullableStringAdapter.toJson(writer, entity.downRightDescription)
        writer.name("button")
        // Nested objects are written inline through their adapters, so the output has the same
        // shape fromJson reads.
        carRoadButtonEntityAdapter.toJson(writer, entity.button)
        writer.name("icon")
        carRoadIconEntityAdapter.toJson(writer, entity.icon)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CarRoadEntity)"
}
