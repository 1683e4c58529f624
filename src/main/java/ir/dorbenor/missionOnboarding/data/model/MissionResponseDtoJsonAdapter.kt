/*
 * Reads and writes MissionResponseDto as JSON, handing each nested value to an adapter that the
 * constructor fetches once from the given Moshi. fromJson takes the four keys in any order and
 * skips unknown ones. After the object closes it insists on progress and both mission lists, while
 * gift may be absent or null. toJson writes all four keys in a fixed order, passes gift to its
 * adapter even when it is null, and rejects a null DTO.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MissionResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionResponseDto>() {
    /**
     * Each index here is what selectName yields, so the order must line up with the when branches
     * 0 to 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "progress", "gift", "remainingMissions", "completedMissions"
    )
    private val missionProgressDtoAdapter: JsonAdapter<MissionProgressDto> =
        moshi.adapter(MissionProgressDto::class.java, emptySet(), "progress")
    private val nullableMissionGiftDtoAdapter: JsonAdapter<MissionGiftDto?> =
        moshi.adapter(MissionGiftDto::class.java, emptySet(), "gift")
    /**
     * The List type is built with Types.newParameterizedType because the element type is erased at
     * runtime, and Moshi needs it to pick the adapter for the items.
     */
    private val listOfMissionDoingItemDtoAdapter: JsonAdapter<List<MissionDoingItemDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MissionDoingItemDto::class.java),
            emptySet(),
            "remainingMissions"
        )
    private val listOfMissionDoneItemDtoAdapter: JsonAdapter<List<MissionDoneItemDto>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MissionDoneItemDto::class.java),
            emptySet(),
            "completedMissions"
        )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("MissionResponseDto").append(')')
    }

    override fun fromJson(jsonReader: JsonReader): MissionResponseDto {
        var missionProgressDto: MissionProgressDto? = null
        var missionGiftDto: MissionGiftDto? = null
        var remainingMissions: List<MissionDoingItemDto>? = null
        var completedMissions: List<MissionDoneItemDto>? = null
        jsonReader.beginObject()
        while (jsonReader.hasNext()) {
            when (jsonReader.selectName(options)) {
                -1 -> {
                    jsonReader.skipName()
                    jsonReader.skipValue()
                }
                // A null progress throws unexpectedNull here, before the object ends, whereas a
                // missing progress throws missingProperty only after endObject.
                0 -> missionProgressDto = missionProgressDtoAdapter.fromJson(jsonReader)
                    ?: throw Util.unexpectedNull("progress", "progress", jsonReader)
                // the gift is optional and may be null
                1 -> missionGiftDto = nullableMissionGiftDtoAdapter.fromJson(jsonReader)
                2 -> remainingMissions = listOfMissionDoingItemDtoAdapter.fromJson(jsonReader)
                    ?: throw Util.unexpectedNull("remainingMissions", "remainingMissions", jsonReader)
                3 -> completedMissions = listOfMissionDoneItemDtoAdapter.fromJson(jsonReader)
                    ?: throw Util.unexpectedNull("completedMissions", "completedMissions", jsonReader)
            }
        }
        jsonReader.endObject()
        // gift needs no check: it stays null both when the key is absent and when the JSON holds
        // null.
        return MissionResponseDto(
            missionProgressDto ?: throw Util.missingProperty("progress", "progress", jsonReader),
            missionGiftDto,
            remainingMissions ?: throw Util.missingProperty("remainingMissions", "remainingMissions", jsonReader),
            completedMissions ?: throw Util.missingProperty("completedMissions", "completedMissions", jsonReader)
        )
    }

    override fun toJson(jsonWriter: JsonWriter, missionResponseDto: MissionResponseDto?) {
        if (missionResponseDto == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        jsonWriter.beginObject()
        jsonWriter.name("progress")
        missionProgressDtoAdapter.toJson(jsonWriter, missionResponseDto.progress)
        jsonWriter.name("gift")
        // The gift adapter receives null as it is, so whether JSON null is written depends on that
        // adapter.
        nullableMissionGiftDtoAdapter.toJson(jsonWriter, missionResponseDto.gift)
        jsonWriter.name("remainingMissions")
        listOfMissionDoingItemDtoAdapter.toJson(jsonWriter, missionResponseDto.remainingMissions)
        jsonWriter.name("completedMissions")
        listOfMissionDoneItemDtoAdapter.toJson(jsonWriter, missionResponseDto.completedMissions)
        jsonWriter.endObject()
    }
}
