/*
 * Converts CarProfileCarBoxDto to and from JSON with Moshi's streaming reader and writer. The
 * constructor resolves one delegate adapter per value type from the given Moshi instance, and
 * fromJson and toJson route each of the eleven keys through the matching delegate. Reading
 * collects fields into nullable locals in any key order and builds the object only after the
 * closing brace, so a missing required key is reported once the whole object has been seen.
 * Writing emits every key in a fixed order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

@OptIn(ExperimentalStdlibApi::class)
internal class CarProfileCarBoxDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarProfileCarBoxDto>() {
    /**
     * selectName matches keys against this table. Each name's position is the index handled in
     * fromJson's when, so reordering this list means renumbering those branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "titleColor",
            "carBoxBackgroundColor",
            "brandIcon",
            "brandIconBackground",
            "carBoxButton",
            "carImage",
            "carMileage",
            "carMileageColor",
            "carTypeId",
            "documentBag",
        )

    /**
     * One String adapter is shared by the eight non-null string keys. emptySet() means no
     * qualifier annotations apply.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val buttonDtoAdapter: JsonAdapter<ButtonDto> =
        moshi.adapter(ButtonDto::class.java, emptySet(), "carBoxButton")

    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null for carTypeId is kept
     * rather than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "carTypeId")

    private val documentBagOverViewDtoAdapter: JsonAdapter<DocumentBagOverViewDto> =
        moshi.adapter(DocumentBagOverViewDto::class.java, emptySet(), "documentBag")

    /**
     * Reads one JSON object, ignoring unknown keys. If a key repeats, it is read again and the
     * last value wins: two title entries "A" then "B" give title = "B".
     */
    override fun fromJson(reader: JsonReader): CarProfileCarBoxDto {
        // A null local means the key has not been seen yet. Explicit nulls for required keys are
        // rejected inside the loop, so a null left after the loop can only mean the key was
        // absent.
        var title: String? = null
        var titleColor: String? = null
        var carBoxBackgroundColor: String? = null
        var brandIcon: String? = null
        var brandIconBackground: String? = null
        var carBoxButton: ButtonDto? = null
        var carImage: String? = null
        var carMileage: String? = null
        var carMileageColor: String? = null
        var carTypeId: String? = null
        var documentBag: DocumentBagOverViewDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed.
            when (reader.selectName(options)) {
                // A JSON null for a required key fails at once with the reader's path, before the
                // missing-key check is ever reached.
                0 ->
                    title =
                        stringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                            "title", "title", reader,
                        )

                1 ->
                    titleColor =
                        stringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                            "titleColor", "titleColor", reader,
                        )

                2 ->
                    carBoxBackgroundColor =
                        stringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                            "carBoxBackgroundColor", "carBoxBackgroundColor", reader,
                        )

                3 ->
                    brandIcon =
                        stringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                            "brandIcon", "brandIcon", reader,
                        )

                4 ->
                    brandIconBackground =
                        stringAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "brandIconBackground",
                            "brandIconBackground",
                            reader,
                        )

                5 ->
                    carBoxButton =
                        buttonDtoAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                            "carBoxButton", "carBoxButton", reader,
                        )

                6 ->
                    carImage =
                        stringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                            "carImage", "carImage", reader,
                        )

                7 ->
                    carMileage =
                        stringAdapter
                            .fromJson(reader) ?: throw Util.unexpectedNull(
                            "carMileage", "carMileage", reader,
                        )

                8 ->
                    carMileageColor =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "carMileageColor",
                            "carMileageColor",
                            reader,
                        )

                // carTypeId has no null check. An explicit null and a missing key both leave it
                // null and build the same value.
                9 -> carTypeId = nullableStringAdapter.fromJson(reader)
                10 ->
                    documentBag =
                        documentBagOverViewDtoAdapter.fromJson(
                            reader,
                        ) ?: throw Util.unexpectedNull(
                            "documentBag",
                            "documentBag",
                            reader,
                        )

                -1 -> {
                    // On -1 the name has not been consumed yet, so the name is skipped first and
                    // then its value, however deeply nested, which keeps the reader aligned on the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that a caller reading an enclosing array or object
        // continues at the next token.
        reader.endObject()
        // Required fields never seen in the loop throw missingProperty here. Arguments are
        // evaluated in the order written, so the first absent one in this list is the one
        // reported.
        return CarProfileCarBoxDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
            carBoxBackgroundColor =
                carBoxBackgroundColor
                    ?: throw Util.missingProperty(
                        "carBoxBackgroundColor",
                        "carBoxBackgroundColor",
                        reader,
                    ),
            brandIcon = brandIcon ?: throw Util.missingProperty("brandIcon", "brandIcon", reader),
            brandIconBackground =
                brandIconBackground
                    ?: throw Util.missingProperty(
                        "brandIconBackground",
                        "brandIconBackground",
                        reader,
                    ),
            carBoxButton = carBoxButton ?: throw Util.missingProperty("carBoxButton", "carBoxButton", reader),
            carImage = carImage ?: throw Util.missingProperty("carImage", "carImage", reader),
            carMileage = carMileage ?: throw Util.missingProperty("carMileage", "carMileage", reader),
            carMileageColor =
                carMileageColor
                    ?: throw Util.missingProperty(
                        "carMileageColor",
                        "carMileageColor",
                        reader,
                    ),
            carTypeId = carTypeId,
            documentBag = documentBag ?: throw Util.missingProperty("documentBag", "documentBag", reader),
        )
    }

    /**
     * Writes all eleven keys in the class's declaration order. carTypeId is always passed to
     * nullableStringAdapter, even when it is null.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: CarProfileCarBoxDto?,
    ) {
        // The adapter does not accept a null root value; callers that need one wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value_.titleColor)
        writer.name("carBoxBackgroundColor")
        stringAdapter.toJson(writer, value_.carBoxBackgroundColor)
        writer.name("brandIcon")
        stringAdapter.toJson(writer, value_.brandIcon)
        writer.name("brandIconBackground")
        stringAdapter.toJson(writer, value_.brandIconBackground)
        writer.name("carBoxButton")
        buttonDtoAdapter.toJson(writer, value_.carBoxButton)
        writer.name("carImage")
        stringAdapter.toJson(writer, value_.carImage)
        writer.name("carMileage")
        stringAdapter.toJson(writer, value_.carMileage)
        writer.name("carMileageColor")
        stringAdapter.toJson(writer, value_.carMileageColor)
        writer.name("carTypeId")
        nullableStringAdapter.toJson(writer, value_.carTypeId)
        writer.name("documentBag")
        documentBagOverViewDtoAdapter.toJson(writer, value_.documentBag)
        writer.endObject()
    }

    /**
     * Capacity 41 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(" plus
     * 19 of "CarProfileCarBoxDto" plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CarProfileCarBoxDto").append(')')
    }
}
