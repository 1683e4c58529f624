/*
 * Converts a banner item between a JSON object and BannerItemDto with Moshi. The constructor gets
 * its delegate adapters from the given Moshi once. fromJson reads keys in any order, matching each
 * against the options table by index and skipping keys it does not know. Only attribution_tracker
 * is required, and it must not be null; the four string fields may be absent or null. toJson
 * always writes all five keys in one fixed order.
 */
package ir.dorbenor.home.domain.entity.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class BannerItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerItemDto>() {
  /**
   * The position of each name here is the number the when branches in fromJson test for. For
   * example, "routeParameters" at index 2 goes to branch 2, so reordering this list would also
   * require reordering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("attribution_tracker", "imageUrl",
      "routeParameters", "routeTarget", "routeType")

  private val attributionTrackerDtoAdapter: JsonAdapter<AttributionTrackerDto> =
      moshi.adapter<AttributionTrackerDto>(AttributionTrackerDto::class.java, emptySet(),
      "attributionTracker")

  /**
   * This one nullable adapter is shared by all four string fields, so a JSON null reads as Kotlin
   * null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "imageUrl")

  /**
   * The capacity 35 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 13 for "BannerItemDto" and 1 for ")".
   */
  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BannerItemDto").append(')') }

  public override fun fromJson(reader: JsonReader): BannerItemDto {
    var attributionTracker: AttributionTrackerDto? = null
    var imageUrl: String? = null
    var routeParameters: String? = null
    var routeTarget: String? = null
    var routeType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for the tracker fails at once, while null string fields are
          // accepted. If a key appears twice, the later value overwrites the earlier one.
          attributionTracker = attributionTrackerDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attributionTracker", "attribution_tracker", reader)
        }
        1 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          routeParameters = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          routeTarget = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          routeType = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // A result of -1 means the name is not in options, so the name and its whole value are
          // both consumed to keep the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If attribution_tracker never appeared, missingProperty is thrown only after the object is
    // closed; absent string keys simply stay null.
    return BannerItemDto(
        attributionTracker = attributionTracker ?: throw
            Util.missingProperty("attributionTracker", "attribution_tracker", reader),
        imageUrl = imageUrl,
        routeParameters = routeParameters,
        routeTarget = routeTarget,
        routeType = routeType
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannerItemDto?) {
    // A null value is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The key written here uses the snake_case JSON name, not the property name, so fromJson can
    // read the output back.
    writer.name("attribution_tracker")
    attributionTrackerDtoAdapter.toJson(writer, value_.attributionTracker)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("routeParameters")
    nullableStringAdapter.toJson(writer, value_.routeParameters)
    writer.name("routeTarget")
    nullableStringAdapter.toJson(writer, value_.routeTarget)
    writer.name("routeType")
    nullableStringAdapter.toJson(writer, value_.routeType)
    writer.endObject()
  }
}
