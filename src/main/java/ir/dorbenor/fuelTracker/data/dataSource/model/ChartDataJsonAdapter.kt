/*
 * Reads and writes ChartData as a JSON object with five required keys. fromJson fills one nullable
 * local per key while scanning the object, then builds ChartData only after endObject. Any key
 * that is absent ends in missingProperty, and any key that is present but null ends in
 * unexpectedNull. toJson writes the same keys back in a fixed order.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChartDataJsonAdapter(moshi: Moshi) : JsonAdapter<ChartData>() {

    /**
     * The order of these names fixes the indices that selectName returns, so the when branches 0
     * to 4 in fromJson must follow the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("horizontal_label", "vertical_label",
            "description", "title", "data_chart")

    /**
     * A single String adapter serves all four text fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "horizontalLabel")

    /**
     * Built from a parameterized List<ChartItem> type, so each element is decoded through whatever
     * adapter Moshi holds for ChartItem.
     */
    private val listOfChartItemAdapter: JsonAdapter<List<ChartItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
            ChartItem::class.java), emptySet(), "dataChart")

    override fun fromJson(reader: JsonReader): ChartData = reader.run {
        var horizontalLabel: String? = null
        var verticalLabel: String? = null
        var description: String? = null
        var title: String? = null
        var dataChart: List<ChartItem>? = null
        beginObject()
        while (hasNext()) {
            // selectName returns the index of a known key, or -1 for any other key. For -1 the
            // branch skips both the name and its value, so the reader stays on the next key. A
            // repeated key simply overwrites the earlier value.
            when (selectName(options)) {
                0 -> horizontalLabel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("horizontalLabel",
                        "horizontal_label", reader)

                1 -> verticalLabel = stringAdapter.fromJson(reader) ?: throw unexpectedNull("verticalLabel",
                        "vertical_label", reader)

                2 -> description = stringAdapter.fromJson(reader) ?: throw unexpectedNull("description",
                        "description", reader)

                3 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title",
                        reader)

                4 -> dataChart = listOfChartItemAdapter.fromJson(reader) ?: throw unexpectedNull("dataChart",
                        "data_chart", reader)

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // Each local is still null here only if its key never appeared, because a present null
        // already threw above. For example, an object without "title" fails here.
        ChartData(
                horizontalLabel= horizontalLabel ?: throw missingProperty("horizontalLabel", "horizontal_label", reader),
                verticalLabel= verticalLabel ?: throw missingProperty("verticalLabel", "vertical_label", reader),
                description= description ?: throw missingProperty("description", "description", reader),
                title= title ?: throw missingProperty("title", "title", reader),
                dataChart= dataChart ?: throw missingProperty("dataChart", "data_chart", reader)
        )
    }

    /**
     * A null ChartData is rejected rather than written as JSON null; callers that need null must
     * wrap the adapter in nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: ChartData?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("horizontal_label")
        stringAdapter.toJson(this, value_.horizontalLabel)
        name("vertical_label")
        stringAdapter.toJson(this, value_.verticalLabel)
        name("description")
        stringAdapter.toJson(this, value_.description)
        name("title")
        stringAdapter.toJson(this, value_.title)
        name("data_chart")
        listOfChartItemAdapter.toJson(this, value_.dataChart)
        endObject()
    }

    /**
     * Builds a fixed label naming the adapted type; 31 is only the initial buffer size.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter").append('(').append("ChartData").append(')')
    }
}
