/*
 * Converts CarMainMenuBannerItem to and from a JSON object with snake_case keys, using delegate
 * adapters obtained from Moshi at construction. fromJson matches each key against the options
 * table and records in a bitmask whether attribution_tracker appeared. That mask chooses between
 * the primary constructor and a cached reflective defaults constructor. toJson writes the four
 * keys back in a fixed order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CarMainMenuBannerItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarMainMenuBannerItem>() {
  /**
   * The branches in fromJson depend on this order: index 0 is image_url and index 3 is
   * attribution_tracker.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "goes_to",
      "route_type", "attribution_tracker")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  private val carMainMenuRouteTypeAdapter: JsonAdapter<CarMainMenuRouteType> =
      moshi.adapter(CarMainMenuRouteType::class.java, emptySet(), "routeType")

  private val nullableAttributionTrackerAdapter: JsonAdapter<AttributionTracker?> =
      moshi.adapter(AttributionTracker::class.java, emptySet(), "attributionTracker")

  /**
   * This is set on the first use of the defaults path. If two threads race, the lookup just runs
   * twice.
   */
  @Volatile
  private var constructorRef: Constructor<CarMainMenuBannerItem>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("CarMainMenuBannerItem").append(')') }

  public override fun fromJson(reader: JsonReader): CarMainMenuBannerItem {
    var imageUrl: String? = null
    var goesTo: String? = null
    var routeType: CarMainMenuRouteType? = null
    var attributionTracker: AttributionTracker? = null
    // All bits start set. Reading attribution_tracker clears bit 3 (value 8), whether its value is
    // null or not.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value. An explicit JSON null for any of the first
      // three keys throws at once.
      when (reader.selectName(options)) {
        0 -> {
          imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
              "image_url", reader)
        }
        1 -> {
          goesTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goesTo", "goes_to",
              reader)
        }
        2 -> {
          routeType = carMainMenuRouteTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "routeType", "route_type", reader)
        }
        3 -> {
          attributionTracker = nullableAttributionTrackerAdapter.fromJson(reader)
          mask0 = mask0 and (8).inv()
        }
        -1 -> {
          // Unknown keys are skipped along with their values instead of failing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -1 and inv(8) is -9, so reaching this branch means the tracker key was present. A required
    // key that is still missing throws missingProperty.
    if (mask0 == -9) {
      return CarMainMenuBannerItem(
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
        goesTo = goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader),
        routeType = routeType ?: throw Util.missingProperty("routeType", "route_type", reader),
        attributionTracker = attributionTracker
      )
    } else {
      // If the tracker is absent, the mask stays -1 and the synthetic constructor applies the
      // class's own default for that parameter. The trailing null fills the marker slot.
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          CarMainMenuBannerItem::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, CarMainMenuRouteType::class.java, AttributionTracker::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it }
      return localConstructor.newInstance(
          imageUrl ?: throw Util.missingProperty("imageUrl", "image_url", reader),
          goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader),
          routeType ?: throw Util.missingProperty("routeType", "route_type", reader),
          attributionTracker,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value: CarMainMenuBannerItem?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("image_url")
      stringAdapter.toJson(writer, value.imageUrl)
      writer.name("goes_to")
      stringAdapter.toJson(writer, value.goesTo)
      writer.name("route_type")
      carMainMenuRouteTypeAdapter.toJson(writer, value.routeType)
      // A null tracker still goes through the nullable adapter, so whether this key appears
      // follows the writer's null setting.
      writer.name("attribution_tracker")
      nullableAttributionTrackerAdapter.toJson(writer, value.attributionTracker)
      writer.endObject()
  }
}
