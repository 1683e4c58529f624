/*
 * Converts CarMainMenu to and from a JSON object whose keys partly differ from the property names:
 * header_image feeds image and quickItems feeds quickButtonItems. fromJson passes each value to an
 * adapter obtained from Moshi and rejects a null or missing value for the three required
 * properties. It clears mask bits 3 and 4 when shortcuts or fab appear. If both appear, the
 * primary constructor is called; otherwise a cached reflective constructor receives the mask so
 * that absent ones take their declared defaults. toJson writes all five keys in a fixed order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CarMainMenuJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarMainMenu>() {
    /**
     * Each key's index here is its case number in fromJson's when, so reordering these keys
     * requires the same change there.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "header_image",
            "quickItems",
            "sections",
            "shortcuts",
            "fab",
        )

    /**
     * The last argument names the property in Moshi's error report if no adapter can be found for
     * the type.
     */
    private val carMainMenuImageAdapter: JsonAdapter<CarMainMenuImage> =
        moshi.adapter<CarMainMenuImage>(
            CarMainMenuImage::class.java,
            emptySet(),
            "image",
        )
    private val listOfCarMainMenuButtonItemAdapter: JsonAdapter<List<CarMainMenuButtonItem>> =
        moshi.adapter<List<CarMainMenuButtonItem>>(
            Types.newParameterizedType(List::class.java, CarMainMenuButtonItem::class.java),
            emptySet(),
            "quickButtonItems",
        )
    private val listOfCarMainMenuSectionAdapter: JsonAdapter<List<CarMainMenuSection>> =
        moshi.adapter<List<CarMainMenuSection>>(
            Types.newParameterizedType(List::class.java, CarMainMenuSection::class.java),
            emptySet(),
            "sections",
        )
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter<List<String>?>(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(),
            "shortcuts",
        )
    private val nullableCarMainMenuFabAdapter: JsonAdapter<CarMainMenuFab?> =
        moshi.adapter<CarMainMenuFab?>(
            CarMainMenuFab::class.java,
            emptySet(),
            "fab",
        )

    @Volatile
    private var constructorRef: Constructor<CarMainMenu>? = null

    override fun toString() = buildString(33) {
        append("GeneratedJsonAdapter(").append("CarMainMenu").append(')')
    }

    override fun fromJson(reader: JsonReader): CarMainMenu {
        var image: CarMainMenuImage? = null
        var quickButtonItems: List<CarMainMenuButtonItem>? = null
        var sections: List<CarMainMenuSection>? = null
        var shortcuts: List<String>? = null
        var fab: CarMainMenuFab? = null
        // Cleared bits mark optional parameters that were present in the JSON.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // image, quickButtonItems and sections are required, so a JSON null throws
                // unexpectedNull here, naming both the property and its JSON key.
                0 -> { image = carMainMenuImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "header_image", reader) }
                1 -> quickButtonItems = listOfCarMainMenuButtonItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quickButtonItems", "quickItems", reader)
                2 -> sections = listOfCarMainMenuSectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sections", "sections", reader)
                // The value is stored as read, null included, and the bit still clears, so an
                // explicit null counts as present rather than defaulted.
                3 -> { shortcuts = nullableListOfStringAdapter.fromJson(reader); mask = mask and 8.inv() }
                4 -> { fab = nullableCarMainMenuFabAdapter.fromJson(reader); mask = mask and 16.inv() }
                else -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()

        // -25 is -1 with bit 3 (8) and bit 4 (16) cleared, meaning both shortcuts and fab
        // appeared. If only shortcuts appeared, the mask is -9, so the reflective path runs and
        // fab gets its default.
        if (mask == -25) {
            return CarMainMenu(
                image = image ?: throw Util.missingProperty("image", "header_image", reader),
                quickButtonItems = quickButtonItems ?: throw Util.missingProperty("quickButtonItems", "quickItems", reader),
                sections = sections ?: throw Util.missingProperty("sections", "sections", reader),
                shortcuts = shortcuts,
                fab = fab,
            )
        }

        // The parameter types follow CarMainMenu's constructor order and are followed by the Int
        // mask and the marker that Kotlin's synthetic default constructor requires.
        val ctor = constructorRef ?: CarMainMenu::class.java.getDeclaredConstructor(
            CarMainMenuImage::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            CarMainMenuFab::class.java,
            Int::class.java,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }

        // The required properties are checked again here because this path is also reached when
        // they are absent from the JSON.
        return ctor.newInstance(
            image ?: throw Util.missingProperty("image", "header_image", reader),
            quickButtonItems ?: throw Util.missingProperty("quickButtonItems", "quickItems", reader),
            sections ?: throw Util.missingProperty("sections", "sections", reader),
            shortcuts,
            fab,
            mask,
            null,
        )
    }

    override fun toJson(writer: JsonWriter, value: CarMainMenu?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("header_image")
        carMainMenuImageAdapter.toJson(writer, value.image)
        writer.name("quickItems")
        listOfCarMainMenuButtonItemAdapter.toJson(writer, value.quickButtonItems)
        writer.name("sections")
        listOfCarMainMenuSectionAdapter.toJson(writer, value.sections)
        writer.name("shortcuts")
        nullableListOfStringAdapter.toJson(writer, value.shortcuts)
        writer.name("fab")
        nullableCarMainMenuFabAdapter.toJson(writer, value.fab)
        writer.endObject()
    }
}
