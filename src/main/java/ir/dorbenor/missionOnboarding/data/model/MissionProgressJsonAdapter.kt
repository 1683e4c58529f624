/*
 * Reads and writes MissionProgress as a JSON object of one string and three integers through
 * Moshi's streaming API. A String adapter and an Int adapter, fetched once from the supplied
 * Moshi, handle the values, and the Int adapter is shared by all three counts. fromJson matches
 * keys by index in the options table, ignores unknown keys and fails unless all four keys appear
 * with non-null values. toJson writes the four keys back in the same order.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class MissionProgressJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionProgress>() {

    /**
     * Index order here drives the when branches in fromJson: 0 is logo, and 1 to 3 are the three
     * counts.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "logo",
        "totalMissionsCount",
        "remainingMissionsCount",
        "completedMissionsCount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "logo"
    )

    /**
     * Shared by totalMissionsCount, remainingMissionsCount and completedMissionsCount, even though
     * only the first name is passed.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "totalMissionsCount")

    /**
     * 37 is the exact output length: 21 prefix characters, 15 for the type name and 1 closing
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MissionProgress").append(')') }

    /**
     * A null local means its key has not been read. Explicit JSON nulls throw inside the loop, and
     * absent keys throw after endObject.
     */
    override fun fromJson(reader: JsonReader): MissionProgress {
        var logo: String? = null
        var totalMissionsCount: Int? = null
        var remainingMissionsCount: Int? = null
        var completedMissionsCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    logo = this.stringAdapter.fromJson(reader)
                    if (logo == null) {
                        throw Util.unexpectedNull("logo", "logo", reader)
                    }

                }
                1 -> {
                    totalMissionsCount = this.intAdapter.fromJson(reader)
                    if (totalMissionsCount == null) {
                        throw Util.unexpectedNull("totalMissionsCount",
                            "totalMissionsCount", reader)
                    }

                }
                2 -> {
                    remainingMissionsCount = this.intAdapter.fromJson(reader)
                    if (remainingMissionsCount == null) {
                        throw Util.unexpectedNull("remainingMissionsCount",
                            "remainingMissionsCount", reader)
                    }

                }
                3 -> {
                    completedMissionsCount = this.intAdapter.fromJson(reader)
                    if (completedMissionsCount == null) {
                        throw Util.unexpectedNull("completedMissionsCount",
                            "completedMissionsCount", reader)
                    }

                }
                -1 -> {
                    // Unknown keys and their values are dropped so that only the four table keys
                    // are stored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing-key checks follow table order, so when every key is absent the error names logo.
        if (logo == null) {
            throw Util.missingProperty("logo", "logo", reader)
        }
        if (totalMissionsCount == null) {
            throw Util.missingProperty("totalMissionsCount", "totalMissionsCount",
                reader)
        }
        if (remainingMissionsCount == null) {
            throw Util.missingProperty("remainingMissionsCount", "remainingMissionsCount",
                reader)
        }
        if (completedMissionsCount == null) {
            throw Util.missingProperty("completedMissionsCount", "completedMissionsCount",
                reader)
        }
        // toInt on the smart-cast Int values returns them unchanged, so a payload of
        // totalMissionsCount 5, remainingMissionsCount 2 and completedMissionsCount 3 is passed
        // through exactly.
        return MissionProgress(
            logo = logo,
            totalMissionsCount = totalMissionsCount.toInt(),
            remainingMissionsCount = remainingMissionsCount.toInt(),
            completedMissionsCount = completedMissionsCount.toInt()
        )
    }

    /**
     * Rejects null; otherwise writes the four keys in table order for fromJson to read back.
     */
    override fun toJson(writer: JsonWriter, value_: MissionProgress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("logo")
        this.stringAdapter.toJson(writer, value_.logo)
        writer.name("totalMissionsCount")
        this.intAdapter.toJson(writer, value_.totalMissionsCount)
        writer.name("remainingMissionsCount")
        this.intAdapter.toJson(writer, value_.remainingMissionsCount)
        writer.name("completedMissionsCount")
        this.intAdapter.toJson(writer, value_.completedMissionsCount)
        writer.endObject()
    }
}
