/*
 * Reads and writes HomeStructureDto as a JSON object with Moshi. One nested adapter per property
 * type is fetched from the given Moshi at construction and reused on every call. fromJson collects
 * fields into local nullable variables in whatever order the keys arrive, then builds the DTO
 * after endObject and rejects missing required lists. toJson writes all six keys in a fixed order
 * under their JSON names rather than the Kotlin property names.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HomeStructureDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HomeStructureDto>() {
    /**
     * The position of each name here is the index that selectName returns, so reordering this list
     * would send values to the wrong branch in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("upgradeBar", "homeStructure",
            "homeTiles", "notificationsCount", "quickActions", "onboardingMissionProgress")

    private val nullableUpgradeAppDtoAdapter: JsonAdapter<UpgradeAppDto?> =
            moshi.adapter<UpgradeAppDto?>(UpgradeAppDto::class.java, emptySet(), "upgradeAppData")

    private val listOfHomeStructureItemDtoAdapter: JsonAdapter<List<HomeStructureItemDto>> =
            moshi.adapter<List<HomeStructureItemDto>>(Types.newParameterizedType(List::class.java,
            HomeStructureItemDto::class.java), emptySet(), "homeStructure")

    private val listOfListOfHomeTileDtoAdapter: JsonAdapter<List<List<HomeTileDto>>> =
            moshi.adapter<List<List<HomeTileDto>>>(Types.newParameterizedType(List::class.java,
            Types.newParameterizedType(List::class.java, HomeTileDto::class.java)), emptySet(),
            "homeTiles")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "notificationsCount")

    /**
     * The quickActions key reads into bottomBarItems, so errors for it report both names.
     */
    private val listOfHomeTileDtoAdapter: JsonAdapter<List<HomeTileDto>> =
            moshi.adapter<List<HomeTileDto>>(Types.newParameterizedType(List::class.java,
            HomeTileDto::class.java), emptySet(), "bottomBarItems")

    private val nullableMissionOnBoardingDtoAdapter: JsonAdapter<MissionOnBoardingDto?> =
            moshi.adapter<MissionOnBoardingDto?>(MissionOnBoardingDto::class.java, emptySet(),
            "onboardingMissionProgress")

    /**
     * The capacity 38 is exactly the length of the result: 21 characters for the prefix and its
     * parenthesis, 16 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("HomeStructureDto").append(')') }

    override fun fromJson(reader: JsonReader): HomeStructureDto {
        var upgradeAppData: UpgradeAppDto? = null
        var homeStructure: List<HomeStructureItemDto>? = null
        var homeTiles: List<List<HomeTileDto>>? = null
        var notificationsCount: String? = null
        var bottomBarItems: List<HomeTileDto>? = null
        var onboardingMissionProgress: MissionOnBoardingDto? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> upgradeAppData = nullableUpgradeAppDtoAdapter.fromJson(reader)
                // An explicit JSON null for a required list fails at once here, while a missing
                // key fails only after the whole object is read.
                1 -> homeStructure = listOfHomeStructureItemDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("homeStructure", "homeStructure", reader)
                2 -> homeTiles = listOfListOfHomeTileDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("homeTiles", "homeTiles", reader)
                3 -> notificationsCount = nullableStringAdapter.fromJson(reader)
                4 -> bottomBarItems = listOfHomeTileDtoAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bottomBarItems", "quickActions", reader)
                5 -> onboardingMissionProgress = nullableMissionOnBoardingDtoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The required lists that are still null here were never present, so missingProperty is
        // thrown. The optional fields fall back to null.
        return HomeStructureDto(
            upgradeAppData = upgradeAppData,
            homeStructure = homeStructure ?: throw Util.missingProperty("homeStructure",
                    "homeStructure", reader),
            homeTiles = homeTiles ?: throw Util.missingProperty("homeTiles", "homeTiles", reader),
            notificationsCount = notificationsCount,
            bottomBarItems = bottomBarItems ?: throw Util.missingProperty("bottomBarItems",
                    "quickActions", reader),
            onboardingMissionProgress = onboardingMissionProgress,
        )
    }

    /**
     * A null value is rejected outright; nullable DTOs need this adapter wrapped with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: HomeStructureDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("upgradeBar")
        nullableUpgradeAppDtoAdapter.toJson(writer, value_.upgradeAppData)
        writer.name("homeStructure")
        listOfHomeStructureItemDtoAdapter.toJson(writer, value_.homeStructure)
        writer.name("homeTiles")
        listOfListOfHomeTileDtoAdapter.toJson(writer, value_.homeTiles)
        writer.name("notificationsCount")
        nullableStringAdapter.toJson(writer, value_.notificationsCount)
        writer.name("quickActions")
        listOfHomeTileDtoAdapter.toJson(writer, value_.bottomBarItems)
        writer.name("onboardingMissionProgress")
        nullableMissionOnBoardingDtoAdapter.toJson(writer, value_.onboardingMissionProgress)
        writer.endObject()
    }
}
