/*
 * Reads and writes MissionProgressDto as a JSON object that holds a string logo and three integer
 * counts. fromJson accepts the keys in any order, matches them through the options table and keeps
 * each value in a local until the object closes, then builds the DTO. A key that is present with a
 * null value fails on the spot, while a missing key fails only at the end. toJson writes all four
 * keys in one fixed order and rejects a null DTO.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MissionProgressDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionProgressDto>() {
    /**
     * The position of each name is the number selectName returns, so this order must match the
     * branch numbers in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "logo", "totalMissionsCount", "remainingMissionsCount", "completedMissionsCount"
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "logo")
    /**
     * One Int adapter serves all three counts; the name argument only labels error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "totalMissionsCount")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MissionProgressDto").append(')')
    }

    override fun fromJson(jsonReader: JsonReader): MissionProgressDto {
        var logo: String? = null
        var totalMissionsCount: Int? = null
        var remainingMissionsCount: Int? = null
        var completedMissionsCount: Int? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped together with their values, so extra fields from
                    // the server don't stop parsing.
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                0 -> logo = stringAdapter.fromJson(jsonReader)
                    ?: throw Util.unexpectedNull("logo", "logo", jsonReader)
                1 -> totalMissionsCount = intAdapter.fromJson(jsonReader)
                    ?: throw Util.unexpectedNull("totalMissionsCount", "totalMissionsCount", jsonReader)
                2 -> remainingMissionsCount = intAdapter.fromJson(jsonReader)
                    ?: throw Util.unexpectedNull("remainingMissionsCount", "remainingMissionsCount", jsonReader)
                3 -> completedMissionsCount = intAdapter.fromJson(jsonReader)
                    ?: throw Util.unexpectedNull("completedMissionsCount", "completedMissionsCount", jsonReader)
            }
        }
        jsonReader.endObject()
        // If a key appears twice in the object, its last value wins, because each branch
        // overwrites the local.
        return MissionProgressDto(
            logo ?: throw Util.missingProperty("logo", "logo", jsonReader),
            totalMissionsCount ?: throw Util.missingProperty("totalMissionsCount", "totalMissionsCount", jsonReader),
            remainingMissionsCount ?: throw Util.missingProperty("remainingMissionsCount", "remainingMissionsCount", jsonReader),
            completedMissionsCount ?: throw Util.missingProperty("completedMissionsCount", "completedMissionsCount", jsonReader)
        )
    }

    override fun toJson(jsonWriter: JsonWriter, missionProgressDto: MissionProgressDto?) {
        if (missionProgressDto == null) {
            // A null DTO is refused here; writing JSON null needs the nullSafe wrapper that the
            // message names.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("logo")
        stringAdapter.toJson(jsonWriter, missionProgressDto.logo)
        jsonWriter.name("totalMissionsCount")
        intAdapter.toJson(jsonWriter, missionProgressDto.totalMissionsCount)
        jsonWriter.name("remainingMissionsCount")
        intAdapter.toJson(jsonWriter, missionProgressDto.remainingMissionsCount)
        jsonWriter.name("completedMissionsCount")
        intAdapter.toJson(jsonWriter, missionProgressDto.completedMissionsCount)
        jsonWriter.endObject()
    }
}
