/*
 * Converts a HomeTileDto to and from a JSON object with Moshi, reading fields in any order and
 * writing them in one fixed order. fromJson matches each name to an index in the options table,
 * hands the value to a per-type adapter built once from the Moshi instance, and keeps the results
 * in local variables until the object closes. attribution_tracker and key are required: a JSON
 * null for either fails at once, and a missing one fails after the whole object is read. Every
 * other field may be null or absent, and nested tiles under items are read through a list adapter
 * that Moshi builds for HomeTileDto.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ir.dorbenor.core.data.model.ui.ServerText
import ir.dorbenor.core.domain.entity.car.AttributionTracker

@OptIn(ExperimentalStdlibApi::class)
class HomeTileDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HomeTileDto>() {
  /**
   * The position of each name here is the index that selectName returns in fromJson, so inserting
   * or reordering a name means renumbering the when branches. attribution_tracker is the only
   * snake_case name, and toJson writes the same spellings.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attribution_tracker", "key",
      "title", "routeType", "routeTarget", "routeParameters", "backgroundColor", "borderColor",
      "badgeColor", "badgeText", "disabled", "iconUrl", "license", "items")

  private val attributionTrackerAdapter: JsonAdapter<AttributionTracker> =
      moshi.adapter(AttributionTracker::class.java, emptySet(), "attributionTracker")

  /**
   * Only key uses this adapter, and key must never be null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "key")

  private val nullableServerTextAdapter: JsonAdapter<ServerText?> =
      moshi.adapter(ServerText::class.java, emptySet(), "title")

  /**
   * Shared by every optional string field, not only routeType.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "routeType")

  /**
   * javaObjectType asks for the boxed Boolean, so a JSON null or a missing value stays null
   * instead of becoming false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disabled")

  private val nullableListOfHomeTileDtoAdapter: JsonAdapter<List<HomeTileDto>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HomeTileDto::class.java), emptySet(),
          "items")

  override fun toString(): String = "GeneratedJsonAdapter(HomeTileDto)"

  /**
   * For example, {"key":"a","attribution_tracker":{},"x":1} matches index 1 and index 0, skips x,
   * and returns a tile whose optional fields are all null. If a name repeats, the later value
   * overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): HomeTileDto {
    var attributionTracker: AttributionTracker? = null
    var key: String? = null
    var title: ServerText? = null
    var routeType: String? = null
    var routeTarget: String? = null
    var routeParameters: String? = null
    var backgroundColor: String? = null
    var borderColor: String? = null
    var badgeColor: String? = null
    var badgeText: ServerText? = null
    var disabled: Boolean? = null
    var iconUrl: String? = null
    var license: String? = null
    var items: List<HomeTileDto>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null here throws unexpectedNull straight away.
        0 -> attributionTracker =
            attributionTrackerAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("attributionTracker", "attribution_tracker", reader)
        1 -> key = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("key", "key", reader)
        // For optional fields, an explicit null and an absent name give the same null, so callers
        // cannot tell them apart.
        2 -> title = nullableServerTextAdapter.fromJson(reader)
        3 -> routeType = nullableStringAdapter.fromJson(reader)
        4 -> routeTarget = nullableStringAdapter.fromJson(reader)
        5 -> routeParameters = nullableStringAdapter.fromJson(reader)
        6 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        7 -> borderColor = nullableStringAdapter.fromJson(reader)
        8 -> badgeColor = nullableStringAdapter.fromJson(reader)
        9 -> badgeText = nullableServerTextAdapter.fromJson(reader)
        10 -> disabled = nullableBooleanAdapter.fromJson(reader)
        11 -> iconUrl = nullableStringAdapter.fromJson(reader)
        12 -> license = nullableStringAdapter.fromJson(reader)
        13 -> items = nullableListOfHomeTileDtoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only here, after endObject, so a missing one throws
    // missingProperty even if the rest parsed.
    return HomeTileDto(
        attributionTracker = attributionTracker ?: throw
            Util.missingProperty("attributionTracker", "attribution_tracker", reader),
        key = key ?: throw Util.missingProperty("key", "key", reader),
        title = title,
        routeType = routeType,
        routeTarget = routeTarget,
        routeParameters = routeParameters,
        backgroundColor = backgroundColor,
        borderColor = borderColor,
        badgeColor = badgeColor,
        badgeText = badgeText,
        disabled = disabled,
        iconUrl = iconUrl,
        license = license,
        items = items
    )
  }

  /**
   * Writes all fourteen names every time. Null fields become JSON null or are dropped, depending
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: HomeTileDto?) {
    if (value_ == null) {
      // A null tile is rejected here; it can only be written as null through a nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attribution_tracker")
    attributionTrackerAdapter.toJson(writer, value_.attributionTracker)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("title")
    nullableServerTextAdapter.toJson(writer, value_.title)
    writer.name("routeType")
    nullableStringAdapter.toJson(writer, value_.routeType)
    writer.name("routeTarget")
    nullableStringAdapter.toJson(writer, value_.routeTarget)
    writer.name("routeParameters")
    nullableStringAdapter.toJson(writer, value_.routeParameters)
    writer.name("backgroundColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("borderColor")
    nullableStringAdapter.toJson(writer, value_.borderColor)
    writer.name("badgeColor")
    nullableStringAdapter.toJson(writer, value_.badgeColor)
    writer.name("badgeText")
    nullableServerTextAdapter.toJson(writer, value_.badgeText)
    writer.name("disabled")
    nullableBooleanAdapter.toJson(writer, value_.disabled)
    writer.name("iconUrl")
    nullableStringAdapter.toJson(writer, value_.iconUrl)
    writer.name("license")
    nullableStringAdapter.toJson(writer, value_.license)
    writer.name("items")
    nullableListOfHomeTileDtoAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
