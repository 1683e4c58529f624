/*
 * Converts between JSON objects and ProgressDto, requiring three String keys and writing them back
 * under the same names. fromJson fills local holders while it scans the object and builds the DTO
 * after the object closes, so null values and absent keys raise different errors. Unknown keys are
 * skipped, and duplicate keys keep their last value.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProgressDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProgressDto>() {

    /**
     * Indexes 0 to 2 here select the matching when branches in fromJson, so the list order and the
     * branch numbers must change together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "progressBarFillColor",
            "progressBarPercentage",
            "progressBarRestColor",
        )

    /**
     * This adapter serves all three properties; the name passed is only the lookup label.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "progressBarFillColor")

    override fun fromJson(reader: JsonReader): ProgressDto {

        var fillColor: String? = null
        var percentage: String? = null
        var restColor: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {

                0 -> fillColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "progressBarFillColor",
                        "progressBarFillColor",
                        reader,
                    )

                // A null for any of these keys throws at once, whereas a missing key is detected
                // only after endObject.
                1 -> percentage = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "progressBarPercentage",
                        "progressBarPercentage",
                        reader,
                    )

                2 -> restColor = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "progressBarRestColor",
                        "progressBarRestColor",
                        reader,
                    )

                -1 -> {
                    // An unknown key leaves selectName at -1 with the name unconsumed, so both
                    // skips are needed to move past the pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // Example: {"progressBarFillColor":"#fff","progressBarRestColor":"#000"} passes the loop
        // but throws missingProperty for progressBarPercentage here.
        return ProgressDto(
            progressBarFillColor = fillColor
                ?: throw Util.missingProperty(
                    "progressBarFillColor",
                    "progressBarFillColor",
                    reader,
                ),
            progressBarPercentage = percentage
                ?: throw Util.missingProperty(
                    "progressBarPercentage",
                    "progressBarPercentage",
                    reader,
                ),
            progressBarRestColor = restColor
                ?: throw Util.missingProperty(
                    "progressBarRestColor",
                    "progressBarRestColor",
                    reader,
                ),
        )
    }

    override fun toJson(writer: JsonWriter, value: ProgressDto?) {
        // Null is rejected; use nullSafe() for nullable output.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        // Keys are written in option order, matching what fromJson reads back.
        writer.beginObject()

        writer.name("progressBarFillColor")
        stringAdapter.toJson(writer, value.progressBarFillColor)

        writer.name("progressBarPercentage")
        stringAdapter.toJson(writer, value.progressBarPercentage)

        writer.name("progressBarRestColor")
        stringAdapter.toJson(writer, value.progressBarRestColor)

        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(ProgressDto)"
}
