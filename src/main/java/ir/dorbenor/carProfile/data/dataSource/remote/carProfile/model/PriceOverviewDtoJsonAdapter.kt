/*
 * Converts between JSON objects and PriceOverviewDto, delegating nested values to adapters that
 * Moshi supplies for ButtonDto, ChartTitleDto and a list of PriceChartItemDto. All six keys are
 * required and must be non-null. Two keys differ from their Kotlin properties: "defaultDetails"
 * fills chartTitle and "mainDetails" fills chartInfo, and the error messages name both. toJson
 * writes the JSON names back, so its output parses again here.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto

import com.squareup.moshi.Types

class PriceOverviewDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PriceOverviewDto>() {

    /**
     * Positions here must match the when branches in fromJson; index 4 is "defaultDetails" and
     * index 5 is "mainDetails", which are the JSON names, not the property names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "color",
            "button",
            "defaultChartImage",
            "defaultDetails",
            "mainDetails",
        )

    /**
     * One String adapter reads title, color and defaultChartImage.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val buttonDtoAdapter: JsonAdapter<ButtonDto> =
        moshi.adapter(ButtonDto::class.java, emptySet(), "button")

    private val chartTitleDtoAdapter: JsonAdapter<ChartTitleDto> =
        moshi.adapter(ChartTitleDto::class.java, emptySet(), "chartTitle")

    /**
     * Built from a parameterized List<PriceChartItemDto> type, so Moshi resolves an adapter for
     * the element type, and that adapter handles each chart entry's keys.
     */
    private val listOfPriceChartItemDtoAdapter: JsonAdapter<List<PriceChartItemDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PriceChartItemDto::class.java),
            emptySet(),
            "chartInfo",
        )

    override fun fromJson(reader: JsonReader): PriceOverviewDto {

        // These nullable holders record which keys were seen; a key that appears twice keeps its
        // last value.
        var title: String? = null
        var color: String? = null
        var button: ButtonDto? = null
        var image: String? = null
        var chartTitle: ChartTitleDto? = null
        var chartInfo: List<PriceChartItemDto>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> color = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("color", "color", reader)

                2 -> button = buttonDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("button", "button", reader)

                3 -> image = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "defaultChartImage",
                        "defaultChartImage",
                        reader,
                    )

                // The first argument names the Kotlin property and the second names the JSON key,
                // so the error shows chartTitle alongside defaultDetails.
                4 -> chartTitle = chartTitleDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "chartTitle",
                        "defaultDetails",
                        reader,
                    )

                5 -> chartInfo = listOfPriceChartItemDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "chartInfo",
                        "mainDetails",
                        reader,
                    )

                -1 -> {
                    // For an unrecognised key, selectName yields -1 and leaves the name unread, so
                    // skipName and skipValue together drop the pair, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Every property is required; e.g. a payload with no "mainDetails" key reaches here with
        // chartInfo null and throws missingProperty, while "mainDetails": [] yields an empty list.
        return PriceOverviewDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader),
            button = button ?: throw Util.missingProperty("button", "button", reader),
            defaultChartImage = image ?: throw Util.missingProperty(
                "defaultChartImage",
                "defaultChartImage",
                reader,
            ),
            chartTitle = chartTitle ?: throw Util.missingProperty(
                "chartTitle",
                "defaultDetails",
                reader,
            ),
            chartInfo = chartInfo ?: throw Util.missingProperty(
                "chartInfo",
                "mainDetails",
                reader,
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: PriceOverviewDto?) {
        // Writing null is refused; wrap this adapter with nullSafe() to allow it.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()

        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("color")
        stringAdapter.toJson(writer, value.color)

        writer.name("button")
        buttonDtoAdapter.toJson(writer, value.button)

        writer.name("defaultChartImage")
        stringAdapter.toJson(writer, value.defaultChartImage)

        writer.name("defaultDetails")
        chartTitleDtoAdapter.toJson(writer, value.chartTitle)

        writer.name("mainDetails")
        listOfPriceChartItemDtoAdapter.toJson(writer, value.chartInfo)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(PriceOverviewDto)"
}
