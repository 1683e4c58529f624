/*
 * Reads and writes CarDebtItemButton as a JSON object with the keys disabled, title, goes_to and
 * route_type. Each value is handed to a per-type adapter taken from the Moshi instance. fromJson
 * records in a bit mask which keys appeared. If all four appeared, it calls the primary
 * constructor; otherwise it calls the default-argument constructor, found by reflection and cached
 * in constructorRef. toJson writes all four keys in a fixed order.
 */
package ir.dorbenor.carService.domain.entities.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.domain.entity.car.CarMainMenuRouteType
import java.lang.reflect.Constructor

class CarDebtItemButtonJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarDebtItemButton>() {
    /**
     * Holds the reflected default-argument constructor once the first read that lacks a key has
     * looked it up. It is volatile so other threads see it once it is set; two threads racing here
     * only repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<CarDebtItemButton>? = null
    /**
     * Option indexes 0 to 3 match the branches in fromJson and the mask bits 1, 2, 4 and 8, so
     * reordering these names means changing both.
     */
    private val options: Options = Options.of("disabled", "title", "goes_to", "route_type")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "disabled")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")
    private val carMainMenuRouteTypeAdapter: JsonAdapter<CarMainMenuRouteType?> =
        moshi.adapter(CarMainMenuRouteType::class.java, emptySet(), "routeType")

    override fun toString(): String =
        buildString(39) { append("GeneratedJsonAdapter(").append("CarDebtItemButton").append(')') }

    override fun fromJson(reader: JsonReader): CarDebtItemButton {
        var disabled: Boolean = false
        reader.beginObject()
        var title: String? = null
        var goesTo: String? = null
        var routeType: CarMainMenuRouteType? = null
        // Bits still set mark properties absent from the JSON; those take their defaults.
        var mask = -1
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that name and its value are
            // skipped, so unknown fields are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for disabled throws instead of falling back to false, because
                    // the property is non-null; only an absent key gets the default.
                    disabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("disabled", "disabled", reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    goesTo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    routeType = carMainMenuRouteTypeAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Clearing all four bits gives -1 and not 15 = -16, meaning every key was present and the
        // plain constructor is enough.
        if (mask == -16) {
            return CarDebtItemButton(disabled, title, goesTo, routeType)
        }
        val localConstructor = this.constructorRef ?: CarDebtItemButton::class.java.getDeclaredConstructor(
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            CarMainMenuRouteType::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // The trailing null fills the marker slot. Example: if only title is present, mask = -1
        // and not 2 = -3, so bits 1, 4 and 8 stay set and disabled, goesTo and routeType take
        // their declared defaults.
        return localConstructor.newInstance(disabled, title, goesTo, routeType, mask, null)
    }

    /**
     * Every key is written, including a null title, goesTo or routeType; whether those nulls reach
     * the output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer:JsonWriter, value_ : CarDebtItemButton?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disabled")
        booleanAdapter.toJson(writer, value_.disabled)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("goes_to")
        nullableStringAdapter.toJson(writer, value_.goesTo)
        writer.name("route_type")
        carMainMenuRouteTypeAdapter.toJson(writer, value_.routeType)
        writer.endObject();
    }
}
