/*
 * Converts between JSON objects and GasStation values with Moshi, covering twenty-two keys: Double
 * coordinates, a Float rate, strings, three ServerButton objects, a nested GasStationDialog and a
 * list of GasStationDetail. Each value type gets one adapter looked up from Moshi at construction,
 * and fromJson and toJson route every field through the matching one. Reading accepts keys in any
 * order and skips unknown ones, while writing emits all keys in the options order. Only
 * headerImage, distanceText and distanceColor may be null or absent; any other key must be present
 * with a non-null value or reading throws.
 */
package ir.dorbenor.map.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ir.dorbenor.core.data.model.ui.ServerButton

internal class GasStationJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GasStation>() {

    /**
     * Position in this list is the index selectName returns and the branch fromJson takes, e.g.
     * "rate" is 16 and "detail" is 21; reordering entries without renumbering the when branches
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "latitude",
        "longitude",
        "cardBackgroundColor",
        "fuelStationIcon",
        "headerImage",
        "titleText",
        "titleColor",
        "petrolTypeText",
        "petrolTypeColor",
        "probabilityText",
        "probabilityColor",
        "lastReportTime",
        "lastReportTimeColor",
        "distanceText",
        "distanceColor",
        "rate",
        "navigationButton",
        "detailButton",
        "reportButton",
        "reportDialog",
        "detail",
    )

    /**
     * Shared by the eleven non-null string fields; the three nullable ones use
     * nullableStringAdapter instead.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Used for both latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.java, emptySet(), "latitude")

    /**
     * Built by the same String lookup as stringAdapter; the difference lies in fromJson, which
     * stores a JSON null as is for headerImage, distanceText and distanceColor instead of
     * throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "headerImage")

    private val floatAdapter: JsonAdapter<Float> =
        moshi.adapter(Float::class.java, emptySet(), "rate")

    /**
     * Shared by navigationButton, detailButton and reportButton.
     */
    private val serverButtonAdapter: JsonAdapter<ServerButton> =
        moshi.adapter(ServerButton::class.java, emptySet(), "navigationButton")

    /**
     * Delegates the reportDialog object to whichever GasStationDialog adapter Moshi resolves, so
     * that object's own key rules are checked there.
     */
    private val gasStationDialogAdapter: JsonAdapter<GasStationDialog> =
        moshi.adapter(GasStationDialog::class.java, emptySet(), "reportDialog")

    /**
     * A raw List class cannot carry its element type, so Types.newParameterizedType builds
     * List<GasStationDetail> and Moshi returns an adapter that reads each array element as a
     * GasStationDetail.
     */
    private val listOfGasStationDetailAdapter: JsonAdapter<List<GasStationDetail>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, GasStationDetail::class.java),
            emptySet(),
            "detail",
        )

    /**
     * Each local starts null to mean not seen yet; the loop fills them in whatever order the keys
     * arrive, and the constructor call after endObject checks the required ones.
     */
    override fun fromJson(reader: JsonReader): GasStation? {
        reader.beginObject()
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
        var reportDialog: GasStationDialog? = null
        var detail: List<GasStationDetail>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key whose value is JSON null throws here at once, naming the key and
                // the reader path, before any later key is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                2 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                3 -> cardBackgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardBackgroundColor", "cardBackgroundColor", reader)
                4 -> fuelStationIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fuelStationIcon", "fuelStationIcon", reader)
                // No null check, so a JSON null and an absent headerImage both leave it null;
                // distanceText and distanceColor below behave the same way.
                5 -> headerImage = nullableStringAdapter.fromJson(reader)
                6 -> titleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleText", "titleText", reader)
                7 -> titleColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleColor", "titleColor", reader)
                8 -> petrolTypeText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petrolTypeText", "petrolTypeText", reader)
                9 -> petrolTypeColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("petrolTypeColor", "petrolTypeColor", reader)
                10 -> probabilityText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("probabilityText", "probabilityText", reader)
                11 -> probabilityColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("probabilityColor", "probabilityColor", reader)
                12 -> lastReportTime = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReportTime", "lastReportTime", reader)
                13 -> lastReportTimeColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastReportTimeColor", "lastReportTimeColor", reader)
                14 -> distanceText = nullableStringAdapter.fromJson(reader)
                15 -> distanceColor = nullableStringAdapter.fromJson(reader)
                16 -> rate = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate", "rate", reader)
                17 -> navigationButton = serverButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("navigationButton", "navigationButton", reader)
                18 -> detailButton = serverButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detailButton", "detailButton", reader)
                19 -> reportButton = serverButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportButton", "reportButton", reader)
                20 -> reportDialog = gasStationDialogAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reportDialog", "reportDialog", reader)
                // An empty array is accepted and yields an empty list; only a null or an absent
                // key fails.
                21 -> detail = listOfGasStationDetailAdapter.fromJson(reader) ?: throw Util.unexpectedNull("detail", "detail", reader)
                -1 -> {
                    // Skipping both the name and the value, nested structures included, keeps the
                    // reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // With duplicate keys the last value wins, since each branch simply overwrites its local.
        reader.endObject()
        // Required fields are validated only now, so a missing key throws with the reader
        // positioned after the object; e.g. input lacking "rate" fails here even though the other
        // twenty-one keys were read.
        return GasStation(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            cardBackgroundColor = cardBackgroundColor ?: throw Util.missingProperty("cardBackgroundColor", "cardBackgroundColor", reader),
            fuelStationIcon = fuelStationIcon ?: throw Util.missingProperty("fuelStationIcon", "fuelStationIcon", reader),
            headerImage = headerImage,
            titleText = titleText ?: throw Util.missingProperty("titleText", "titleText", reader),
            titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
            petrolTypeText = petrolTypeText ?: throw Util.missingProperty("petrolTypeText", "petrolTypeText", reader),
            petrolTypeColor = petrolTypeColor ?: throw Util.missingProperty("petrolTypeColor", "petrolTypeColor", reader),
            probabilityText = probabilityText ?: throw Util.missingProperty("probabilityText", "probabilityText", reader),
            probabilityColor = probabilityColor ?: throw Util.missingProperty("probabilityColor", "probabilityColor", reader),
            lastReportTime = lastReportTime ?: throw Util.missingProperty("lastReportTime", "lastReportTime", reader),
            lastReportTimeColor = lastReportTimeColor ?: throw Util.missingProperty("lastReportTimeColor", "lastReportTimeColor", reader),
            distanceText = distanceText,
            distanceColor = distanceColor,
            rate = rate ?: throw Util.missingProperty("rate", "rate", reader),
            navigationButton = navigationButton ?: throw Util.missingProperty("navigationButton", "navigationButton", reader),
            detailButton = detailButton ?: throw Util.missingProperty("detailButton", "detailButton", reader),
            reportButton = reportButton ?: throw Util.missingProperty("reportButton", "reportButton", reader),
            reportDialog = reportDialog ?: throw Util.missingProperty("reportDialog", "reportDialog", reader),
            detail = detail ?: throw Util.missingProperty("detail", "detail", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: GasStation?) {
        // Null cannot be written directly; callers wrap this adapter with nullSafe() to serialise
        // null stations.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, one per property, regardless of the order
        // they were read in.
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
        // The nullable fields hand a null value to the writer instead of rejecting it, and the
        // writer then applies its own null handling.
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
        // Nested values are written by the delegate adapters set up in the constructor.
        gasStationDialogAdapter.toJson(writer, value.reportDialog)
        writer.name("detail")
        listOfGasStationDetailAdapter.toJson(writer, value.detail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GasStation)"
}
