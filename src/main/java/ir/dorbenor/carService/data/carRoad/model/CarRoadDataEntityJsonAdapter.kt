/*
 * Reads and writes CarRoadDataEntity as JSON with Moshi, passing the list to a List<CarRoadEntity>
 * adapter and the count to a nullable Int adapter. Because total has a default, fromJson records
 * in a bit mask whether it was seen. It then picks between the primary constructor and Kotlin's
 * default-argument constructor, which it finds by reflection and caches.
 */
package ir.dorbenor.carService.data.carRoad.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarRoadDataEntityJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarRoadDataEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data", "total")

    private val listOfCarRoadEntityAdapter: JsonAdapter<List<CarRoadEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CarRoadEntity::class.java),
        emptySet(),
        "data"
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(),
        "total"
    )

    @Volatile
    private var constructorRef: Constructor<CarRoadDataEntity>? = null

    override fun fromJson(reader: JsonReader): CarRoadDataEntity {
        var data: List<CarRoadEntity>? = null
        var total: Int? = null
        // All bits set means every defaulted parameter still takes its default; only bit 1, for
        // total, is ever cleared.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = listOfCarRoadEntityAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> {
                    total = nullableIntAdapter.fromJson(reader)
                    // This clears even when the value is a JSON null, so an explicit null counts
                    // as present: -1 and not 2 gives -3.
                    mask = mask and 0X2.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        if (mask == -3) { // "total" was present, so the primary constructor can be used
            return CarRoadDataEntity(
                data ?: throw Util.missingProperty("data_", "data", reader),
                total
            )
        } else {
            // The parameters are data, total, the int mask and the marker; with mask -1, total's
            // bit is set, so the constructor uses its default of null.
            val constructor = constructorRef ?: CarRoadDataEntity::class.java.getDeclaredConstructor(
                List::class.java, Int::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }
            return constructor.newInstance(
                data ?: throw Util.missingProperty("data_", "data", reader),
                total,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, entity: CarRoadDataEntity?) {
        if (entity == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfCarRoadEntityAdapter.toJson(writer, entity.data)
        writer.name("total")
        nullableIntAdapter.toJson(writer, entity.total)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(CarRoadDataEntity)"
}
