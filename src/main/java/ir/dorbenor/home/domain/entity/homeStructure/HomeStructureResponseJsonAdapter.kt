/*
 * Reads and writes HomeStructureResponse as JSON through Moshi, using the key "quickActions" for
 * the bottomBarItems property. One delegate adapter per property is looked up from the Moshi
 * instance when the adapter is constructed. fromJson and toJson hand each value to those
 * delegates. fromJson collects values into local nullable variables while scanning keys, then
 * builds the response, failing when a required list is null or absent. toJson writes the five keys
 * in a fixed order.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class HomeStructureResponseJsonAdapter(moshi: Moshi) : JsonAdapter<HomeStructureResponse>() {
  /**
   * Each key's position here is the number matched in fromJson's when. For example, index 3 is
   * "quickActions" and fills bottomBarItems, so reordering this list without changing the branches
   * puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("homeStructure", "homeTiles", "notificationsCount", "quickActions", "onboardingMissionProgress")

  private val listOfHomeStructureItemAdapter: JsonAdapter<List<HomeStructureItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeStructureItem::class.java),
      emptySet(), "homeStructure")

  private val listOfListOfHomeTileAdapter: JsonAdapter<List<List<HomeTile>>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Types.newParameterizedType(List::class.java, HomeTile::class.java)),
      emptySet(), "homeTiles")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notificationsCount")

  private val listOfQuickActionAdapter: JsonAdapter<List<QuickAction>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, QuickAction::class.java),
      emptySet(), "bottomBarItems")

  private val nullableMissionOnBoardingDtoAdapter: JsonAdapter<MissionOnBoardingDto?> =
      moshi.adapter(MissionOnBoardingDto::class.java, emptySet(), "onboardingMissionProgress")

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HomeStructureResponse").append(')')
  }

  public override fun fromJson(reader: JsonReader): HomeStructureResponse {
    var homeStructure: List<HomeStructureItem>? = null
    var homeTiles: List<List<HomeTile>>? = null
    var notificationsCount: String? = null
    var bottomBarItems: List<QuickAction>? = null
    var onboardingMissionProgress: MissionOnBoardingDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of a matching option, or -1 for any key not listed. When a key
      // repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null for a required list fails at once. The error names both the
        // property and its JSON key.
        0 -> {
          // homeStructure
          homeStructure = listOfHomeStructureItemAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("homeStructure", "homeStructure", reader)
        }
        1 -> {
          // homeTiles
          homeTiles = listOfListOfHomeTileAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("homeTiles", "homeTiles", reader)
        }
        // Optional field: a JSON null or an absent key both leave this null without error.
        2 -> {
          // notificationsCount
          notificationsCount = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          // bottomBarItems
          bottomBarItems = listOfQuickActionAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("bottomBarItems", "quickActions", reader)
        }
        4 -> {
          // onboardingMissionProgress
          onboardingMissionProgress = nullableMissionOnBoardingDtoAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs only after the whole object is read. A required key that never appeared throws
    // missingProperty here, for example an object without "homeTiles".
    return HomeStructureResponse(
        homeStructure = homeStructure ?: throw Util.missingProperty("homeStructure", "homeStructure", reader),
        homeTiles = homeTiles ?: throw Util.missingProperty("homeTiles", "homeTiles", reader),
        notificationsCount = notificationsCount,
        bottomBarItems = bottomBarItems ?: throw Util.missingProperty("bottomBarItems", "quickActions", reader),
        onboardingMissionProgress = onboardingMissionProgress,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: HomeStructureResponse?) {
      // A null top-level value is rejected rather than written. Callers that need null output must
      // use the nullSafe wrapper, as the message says.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("homeStructure")
      listOfHomeStructureItemAdapter.toJson(writer, value_.homeStructure)
      writer.name("homeTiles")
      listOfListOfHomeTileAdapter.toJson(writer, value_.homeTiles)
      writer.name("notificationsCount")
      nullableStringAdapter.toJson(writer, value_.notificationsCount)
      // The property bottomBarItems is written back under its JSON key, so output read by fromJson
      // round-trips.
      writer.name("quickActions")
      listOfQuickActionAdapter.toJson(writer, value_.bottomBarItems)
      writer.name("onboardingMissionProgress")
      nullableMissionOnBoardingDtoAdapter.toJson(writer, value_.onboardingMissionProgress)
      writer.endObject()
  }
}
