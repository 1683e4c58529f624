/*
 * Reads and writes GasStationDto as a JSON object for Moshi. The constructor looks up one delegate
 * adapter per property type, and each fromJson call matches incoming keys against a fixed name
 * table and fills nullable locals. Only after the object closes does it build the DTO, and it
 * fails for any required property that never arrived. toJson writes the same 22 keys in table
 * order. Buttons, the report dialog and the detail list go to their own Moshi adapters, so their
 * shape rules are checked there.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import ir.dorbenor.core.data.model.ui.ServerButton

/**
 * Keeps no state between reads, so one instance can serve repeated fromJson and toJson calls.
 */
internal class GasStationDtoJsonAdapter(
        moshi: Moshi,
    ) : JsonAdapter<GasStationDto>() {
    /**
     * The position of each name is the index that selectName returns, and the when branches in
     * fromJson depend on it: id is 0 and detail is 21. Inserting or reordering a name without
     * renumbering those branches would put values into the wrong properties.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "latitude", "longitude", "cardBackgroundColor",
                    "fuelStationIcon", "headerImage", "titleText", "titleColor", "petrolTypeText",
                    "petrolTypeColor", "probabilityText", "probabilityColor", "lastReportTime",
                    "lastReportTimeColor", "distanceText", "distanceColor", "rate",
                    "navigationButton", "detailButton", "reportButton", "reportDialog", "detail")

    /**
     * Shared by every required String property. The last argument names only the first property
     * that uses it and serves to describe the lookup if no adapter is found.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Reads both coordinates; a JSON null for either ends in an exception instead of a value.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "latitude")

    /**
     * Both String adapters give null for a JSON null. The difference lies in fromJson, which
     * accepts that null for headerImage, distanceText and distanceColor and rejects it everywhere
     * else.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "headerImage")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "rate")

    /**
     * One adapter decodes all three buttons, so they share the ServerButton JSON shape.
     */
    private val serverButtonAdapter: JsonAdapter<ServerButton> =
            moshi.adapter(ServerButton::class.java, emptySet(), "navigationButton")

    private val gasStationDialogDtoAdapter: JsonAdapter<GasStationDialogDto> =
            moshi.adapter(GasStationDialogDto::class.java, emptySet(), "reportDialog")

    /**
     * MutableList::class.java is java.util.List on the JVM, so this asks Moshi for a
     * List<GasStationDetailDto> adapter that decodes array elements in order.
     */
    private val listOfGasStationDetailDtoAdapter: JsonAdapter<List<GasStationDetailDto>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, GasStationDetailDto::class.java),
            emptySet(), "detail")

    /**
     * A capacity of 35 is exactly the label's length: 21 characters for the prefix with its
     * opening parenthesis, 13 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("GasStationDto").append(')')
    }

    /**
     * Keys may arrive in any order. A JSON null for a required property throws inside the loop, so
     * a required local that is still null afterwards means its key never appeared.
     */
    override fun fromJson(reader: JsonReader): GasStationDto {
        var id: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var cardBackgroundColor: String? = null
        var fuelStationIcon: String? = null
        var headerImage: String? = null
        var titleText: String? = null
        var titleColor: String? = null
        var petrolTypeText: String? = null
        var petrolTypeColor: String? = null
        var probabilityText: String? = null
        var probabilityColor: String? = null
        var lastReportTime: String? = null
        var lastReportTimeColor: String? = null
        var distanceText: String? = null
        var distanceColor: String? = null
        var rate: Float? = null
        var navigationButton: ServerButton? = null
        var detailButton: ServerButton? = null
        var reportButton: ServerButton? = null
        var reportDialog: GasStationDialogDto? = null
        var detail: List<GasStationDetailDto>? = null
        // Throws if the next token does not start an object, for example an array or a bare
        // string.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName consumes the key and returns its index when it matches a name in options.
            // Otherwise it returns -1 and leaves the key for the -1 branch. A repeated key is read
            // again, and its later value replaces the earlier one.
            when (reader.selectName(options)) {
                // A JSON null throws at once, naming the property and the reader's path, rather
                // than waiting for the missing-property check.
                0 -> id = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("id", "id", reader)

                1 -> latitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("latitude",
                        "latitude", reader)

                2 -> longitude = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("longitude",
                        "longitude", reader)

                3 -> cardBackgroundColor = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("cardBackgroundColor", "cardBackgroundColor", reader)

                4 -> fuelStationIcon = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("fuelStationIcon", "fuelStationIcon", reader)

                // No null check here: headerImage, distanceText and distanceColor stay null both
                // when the key is absent and when its value is null, and the two cases end up the
                // same.
                5 -> headerImage = nullableStringAdapter.fromJson(reader)
                6 -> titleText = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("titleText", "titleText", reader)

                7 -> titleColor = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("titleColor", "titleColor", reader)

                8 -> petrolTypeText = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("petrolTypeText", "petrolTypeText", reader)

                9 -> petrolTypeColor = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("petrolTypeColor", "petrolTypeColor", reader)

                10 -> probabilityText = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("probabilityText", "probabilityText", reader)

                11 -> probabilityColor = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("probabilityColor", "probabilityColor", reader)

                12 -> lastReportTime = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lastReportTime", "lastReportTime", reader)

                13 -> lastReportTimeColor = stringAdapter.fromJson(reader)
                        ?: throw unexpectedNull("lastReportTimeColor", "lastReportTimeColor",
                                reader)

                14 -> distanceText = nullableStringAdapter.fromJson(reader)
                15 -> distanceColor = nullableStringAdapter.fromJson(reader)
                16 -> rate = floatAdapter.fromJson(reader) ?: throw unexpectedNull("rate", "rate",
                        reader)

                17 -> navigationButton = serverButtonAdapter.fromJson(reader)
                        ?: throw unexpectedNull("navigationButton", "navigationButton", reader)

                18 -> detailButton = serverButtonAdapter.fromJson(reader)
                        ?: throw unexpectedNull("detailButton", "detailButton", reader)

                19 -> reportButton = serverButtonAdapter.fromJson(reader)
                        ?: throw unexpectedNull("reportButton", "reportButton", reader)

                20 -> reportDialog = gasStationDialogDtoAdapter.fromJson(reader)
                        ?: throw unexpectedNull("reportDialog", "reportDialog", reader)

                // Only a null for the whole array is rejected here; each element is decoded by the
                // element adapter that Moshi supplies.
                21 -> detail = listOfGasStationDetailDtoAdapter.fromJson(reader)
                        ?: throw unexpectedNull("detail", "detail", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // An unrecognised key is skipped together with its whole value, nested or not,
                    // so extra server fields do not stop parsing.
                    reader.skipValue()
                }
            }
        }
        // Requires the loop to have stopped at the object's end; the DTO is only built once the
        // whole object has been consumed.
        reader.endObject()
        // missingProperty throws for the first still-null required property in this argument
        // order, so id is reported before latitude. Optional properties pass through as null.
        return GasStationDto(
            id = id ?: throw missingProperty("id", "id", reader),
            latitude = latitude ?: throw missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw missingProperty("longitude", "longitude", reader),
            cardBackgroundColor = cardBackgroundColor ?: throw
            missingProperty("cardBackgroundColor", "cardBackgroundColor", reader),
            fuelStationIcon = fuelStationIcon ?: throw
            missingProperty("fuelStationIcon", "fuelStationIcon", reader),
            headerImage = headerImage,
            titleText = titleText ?: throw missingProperty("titleText", "titleText", reader),
            titleColor = titleColor ?: throw missingProperty("titleColor", "titleColor", reader),
            petrolTypeText = petrolTypeText ?: throw
            missingProperty("petrolTypeText", "petrolTypeText", reader),
            petrolTypeColor = petrolTypeColor ?: throw
            missingProperty("petrolTypeColor", "petrolTypeColor", reader),
            probabilityText = probabilityText ?: throw
            missingProperty("probabilityText", "probabilityText", reader),
            probabilityColor = probabilityColor ?: throw
            missingProperty("probabilityColor", "probabilityColor", reader),
            lastReportTime = lastReportTime ?: throw
            missingProperty("lastReportTime", "lastReportTime", reader),
            lastReportTimeColor = lastReportTimeColor ?: throw
            missingProperty("lastReportTimeColor", "lastReportTimeColor", reader),
            distanceText = distanceText,
            distanceColor = distanceColor,
            rate = rate ?: throw missingProperty("rate", "rate", reader),
            navigationButton = navigationButton ?: throw
            missingProperty("navigationButton", "navigationButton", reader),
            detailButton = detailButton ?: throw
            missingProperty("detailButton", "detailButton", reader),
            reportButton = reportButton ?: throw
            missingProperty("reportButton", "reportButton", reader),
            reportDialog = reportDialog ?: throw
            missingProperty("reportDialog", "reportDialog", reader),
            detail = detail ?: throw missingProperty("detail", "detail", reader)
        )
    }

    /**
     * Writes all 22 keys in the order of the options table, so a DTO read by fromJson is written
     * back under the same property names.
     */
    override fun toJson(writer: JsonWriter, value: GasStationDto?) {
        // A null value is refused outright; a caller that must write null has to wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable" + " values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("cardBackgroundColor")
        stringAdapter.toJson(writer, value.cardBackgroundColor)
        writer.name("fuelStationIcon")
        stringAdapter.toJson(writer, value.fuelStationIcon)
        writer.name("headerImage")
        // For a null headerImage, the writer's serializeNulls setting decides whether the key is
        // written with a null value or dropped.
        nullableStringAdapter.toJson(writer, value.headerImage)
        writer.name("titleText")
        stringAdapter.toJson(writer, value.titleText)
        writer.name("titleColor")
        stringAdapter.toJson(writer, value.titleColor)
        writer.name("petrolTypeText")
        stringAdapter.toJson(writer, value.petrolTypeText)
        writer.name("petrolTypeColor")
        stringAdapter.toJson(writer, value.petrolTypeColor)
        writer.name("probabilityText")
        stringAdapter.toJson(writer, value.probabilityText)
        writer.name("probabilityColor")
        stringAdapter.toJson(writer, value.probabilityColor)
        writer.name("lastReportTime")
        stringAdapter.toJson(writer, value.lastReportTime)
        writer.name("lastReportTimeColor")
        stringAdapter.toJson(writer, value.lastReportTimeColor)
        writer.name("distanceText")
        nullableStringAdapter.toJson(writer, value.distanceText)
        writer.name("distanceColor")
        nullableStringAdapter.toJson(writer, value.distanceColor)
        writer.name("rate")
        floatAdapter.toJson(writer, value.rate)
        writer.name("navigationButton")
        serverButtonAdapter.toJson(writer, value.navigationButton)
        writer.name("detailButton")
        serverButtonAdapter.toJson(writer, value.detailButton)
        writer.name("reportButton")
        serverButtonAdapter.toJson(writer, value.reportButton)
        writer.name("reportDialog")
        gasStationDialogDtoAdapter.toJson(writer, value.reportDialog)
        writer.name("detail")
        listOfGasStationDetailDtoAdapter.toJson(writer, value.detail)
        writer.endObject()
    }
}
