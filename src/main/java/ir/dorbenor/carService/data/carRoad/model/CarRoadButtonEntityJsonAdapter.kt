/*
 * Reads and writes CarRoadButtonEntity as a JSON object with Moshi. fromJson walks the object
 * once. It matches each name against options and hands the value to one of three delegate
 * adapters, which are taken from the Moshi instance when the adapter is built. It then builds the
 * entity and fails if title or routeType never appeared. toJson writes all eight names in a fixed
 * order through the same delegates.
 */
package ir.dorbenor.carService.data.carRoad.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.domain.entity.car.CarMainMenuRouteType

class CarRoadButtonEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarRoadButtonEntity>() {
    /**
     * Each name's index here is its branch number in fromJson's when, so reordering or inserting a
     * name means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "routeType", "routeTarget", "routeParameters", "type",
        "borderColor", "backgroundColor", "textColor"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "title"
    )

    private val carMainMenuRouteTypeAdapter: JsonAdapter<CarMainMenuRouteType> = moshi.adapter(
        CarMainMenuRouteType::class.java,
        emptySet(), "routeType"
    )

    /**
     * One adapter serves all six nullable string fields; the last argument only labels the field
     * in error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "routeTarget"
    )

    override fun fromJson(reader: JsonReader): CarRoadButtonEntity {
        var title: String? = null
        var routeType: CarMainMenuRouteType? = null
        var routeTarget: String? = null
        var routeParameters: String? = null
        var type: String? = null
        var borderColor: String? = null
        var backgroundColor: String? = null
        var textColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit JSON null for title or routeType fails here at once with
                // unexpectedNull, while an absent key is caught only after the loop with
                // missingProperty.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> routeType = carMainMenuRouteTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeType", "routeType", reader)
                2 -> routeTarget = nullableStringAdapter.fromJson(reader)
                3 -> routeParameters = nullableStringAdapter.fromJson(reader)
                4 -> type = nullableStringAdapter.fromJson(reader)
                5 -> borderColor = nullableStringAdapter.fromJson(reader)
                6 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                7 -> textColor = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Optional fields that were never read stay null, so an object holding only title and
        // routeType yields an entity with six null fields.
        return CarRoadButtonEntity(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            routeType = routeType ?: throw Util.missingProperty("routeType", "routeType", reader),
            routeTarget = routeTarget,
            routeParameters = routeParameters,
            type = type,
            borderColor = borderColor,
            backgroundColor = backgroundColor,
            textColor = textColor
        )
    }

    override fun toJson(writer: JsonWriter, entity: CarRoadButtonEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, entity.title)
        writer.name("routeType")
        carMainMenuRouteTypeAdapter.toJson(writer, entity.routeType)
        // Names are written even for null values; whether a null name and value reach the output
        // depends on the writer's serializeNulls setting.
        writer.name("routeTarget")
        nullableStringAdapter.toJson(writer, entity.routeTarget)
        writer.name("routeParameters")
        nullableStringAdapter.toJson(writer, entity.routeParameters)
        writer.name("type")
        nullableStringAdapter.toJson(writer, entity.type)
        writer.name("borderColor")
        nullableStringAdapter.toJson(writer, entity.borderColor)
        writer.name("backgroundColor")
        nullableStringAdapter.toJson(writer, entity.backgroundColor)
        writer.name("textColor")
        nullableStringAdapter.toJson(writer, entity.textColor)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CarRoadButtonEntity)"
}
