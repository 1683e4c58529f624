/*
 * Converts CarMainMenuButtonItem to and from JSON objects with Moshi. Each field name is matched
 * through one options table to a delegate adapter built once from the Moshi instance. fromJson
 * gathers each value into a local and records in a bit mask which defaulted parameters were seen.
 * It then calls the constructor directly, or, when some defaulted field was absent, a defaults
 * constructor found by reflection and cached across calls. toJson writes the same fifteen keys
 * back in a fixed order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CarMainMenuButtonItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarMainMenuButtonItem>() {
  /**
   * The index of each name here is what selectName returns, so every numbered branch in fromJson
   * depends on this order; the keys animatedShadow and shadowColor are read into animatedBorder
   * and borderColorCode.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("disabled", "title", "goes_to",
      "route_type", "colorCode", "icon", "animatedShadow", "shadowColor", "animatedBadge",
      "showBadge", "badgeColorCode", "label", "labelColorCode", "navArguments",
      "attribution_tracker")

  /**
   * Shared by disabled, animatedBorder, animatedBadge and showBadge; it uses the boxed Boolean
   * type so a JSON null becomes a Kotlin null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "disabled")

  /**
   * Non-null delegate for title and goes_to; fromJson turns a null result from it into an
   * unexpectedNull error.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val carMainMenuRouteTypeAdapter: JsonAdapter<CarMainMenuRouteType> =
      moshi.adapter(CarMainMenuRouteType::class.java, emptySet(), "routeType")

  /**
   * Shared by every optional string field: colorCode, borderColorCode, badgeColorCode, label and
   * labelColorCode.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "colorCode")

  private val carMainMenuImageAdapter: JsonAdapter<CarMainMenuImage> =
      moshi.adapter(CarMainMenuImage::class.java, emptySet(), "icon")

  private val nullableListOfCarMainMenuNavArgumentsAdapter:
      JsonAdapter<List<CarMainMenuNavArguments>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarMainMenuNavArguments::class.java),
      emptySet(), "navArguments")

  private val nullableAttributionTrackerAdapter: JsonAdapter<AttributionTracker?> =
      moshi.adapter(AttributionTracker::class.java, emptySet(), "attributionTracker")

  /**
   * Holds the defaults constructor, looked up on the first call that needs it and reused
   * afterward; volatile so a value stored by one thread is seen by others, though concurrent first
   * calls may each do the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<CarMainMenuButtonItem>? = null

  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(CarMainMenuButtonItem)") }

  public override fun fromJson(reader: JsonReader): CarMainMenuButtonItem {
    var disabled: Boolean? = null
    var title: String? = null
    var goesTo: String? = null
    var routeType: CarMainMenuRouteType? = null
    var colorCode: String? = null
    var icon: CarMainMenuImage? = null
    var animatedBorder: Boolean? = null
    var borderColorCode: String? = null
    var animatedBadge: Boolean? = null
    var showBadge: Boolean? = null
    var badgeColorCode: String? = null
    var label: String? = null
    var labelColorCode: String? = null
    var navArguments: List<CarMainMenuNavArguments>? = null
    var attributionTracker: AttributionTracker? = null
    // Starts with every bit set. Each optional field clears the bit at its parameter index when
    // its key is read, even if the value is null, so an explicit JSON null is passed on as null
    // instead of taking the default. The required fields title, goes_to, route_type and icon (bits
    // 1, 2, 3 and 5) never clear a bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unrecognised key is consumed together with its value so the reader is left on the
          // next name.
          reader.skipValue()
        }
        0 -> {
          disabled = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        // Required fields reject an explicit null at once; a duplicate key overwrites the earlier
        // value.
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> goesTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goesTo",
            "goes_to", reader)
        3 -> routeType = carMainMenuRouteTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("routeType", "route_type", reader)
        4 -> {
          colorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x10.inv())
        }
        5 -> icon = carMainMenuImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon",
            "icon", reader)
        6 -> {
          animatedBorder = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x40.inv())
        }
        7 -> {
          borderColorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x80.inv())
        }
        8 -> {
          animatedBadge = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x100.inv())
        }
        9 -> {
          showBadge = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and (0x200.inv())
        }
        10 -> {
          badgeColorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x400.inv())
        }
        11 -> {
          label = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x800.inv())
        }
        12 -> {
          labelColorCode = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (0x1000.inv())
        }
        13 -> {
          navArguments = nullableListOfCarMainMenuNavArgumentsAdapter.fromJson(reader)
          mask0 = mask0 and (0x2000.inv())
        }
        14 -> {
          attributionTracker = nullableAttributionTrackerAdapter.fromJson(reader)
          mask0 = mask0 and (0x4000.inv())
        }
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // 0xffff802e is -1 with bits 0, 4 and 6 through 14 cleared, which means every defaulted field
    // was present; only bits 1, 2, 3, 5 and 15 upward stay set. Example: an object with only
    // title, goes_to, route_type, icon and disabled leaves mask0 at 0xfffffffe, so the reflective
    // path runs, and the set bits 4 and 6 to 14 make the constructor use its own defaults.
    return if (mask0 == 0xffff802e.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      CarMainMenuButtonItem(
        disabled = disabled,
        title = title ?: throw Util.missingProperty("title", "title", reader),
        goesTo = goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader),
        routeType = routeType ?: throw Util.missingProperty("routeType", "route_type", reader),
        colorCode = colorCode,
        icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
        animatedBorder = animatedBorder,
        borderColorCode = borderColorCode,
        animatedBadge = animatedBadge,
        showBadge = showBadge,
        badgeColorCode = badgeColorCode,
        label = label,
        labelColorCode = labelColorCode,
        navArguments = navArguments,
        attributionTracker = attributionTracker
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor: Constructor<CarMainMenuButtonItem> = this.constructorRef ?:
          CarMainMenuButtonItem::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
          String::class.java, String::class.java, CarMainMenuRouteType::class.java,
          String::class.java, CarMainMenuImage::class.java, Boolean::class.javaObjectType,
          String::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
          String::class.java, String::class.java, String::class.java, List::class.java,
          AttributionTracker::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // Arguments follow the parameter order given to getDeclaredConstructor. mask0 tells the
      // constructor which parameters to replace with defaults, and a missing required field still
      // fails with missingProperty while the arguments are built, before the call.
      localConstructor.newInstance(
        disabled,
        title ?: throw Util.missingProperty("title", "title", reader),
        goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader),
        routeType ?: throw Util.missingProperty("routeType", "route_type", reader),
        colorCode,
        icon ?: throw Util.missingProperty("icon", "icon", reader),
        animatedBorder,
        borderColorCode,
        animatedBadge,
        showBadge,
        badgeColorCode,
        label,
        labelColorCode,
        navArguments,
        attributionTracker,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  /**
   * Writes all fifteen keys in options order under the same JSON names fromJson accepts, including
   * the animatedShadow and shadowColor names; nullable fields are handed to the writer as null
   * rather than skipped here.
   */
  public override fun toJson(writer: JsonWriter, value_: CarMainMenuButtonItem?): Unit {
    // This adapter cannot write a null item itself; callers that need null support wrap it with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disabled")
    nullableBooleanAdapter.toJson(writer, value_.disabled)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("goes_to")
    stringAdapter.toJson(writer, value_.goesTo)
    writer.name("route_type")
    carMainMenuRouteTypeAdapter.toJson(writer, value_.routeType)
    writer.name("colorCode")
    nullableStringAdapter.toJson(writer, value_.colorCode)
    writer.name("icon")
    carMainMenuImageAdapter.toJson(writer, value_.icon)
    writer.name("animatedShadow")
    nullableBooleanAdapter.toJson(writer, value_.animatedBorder)
    writer.name("shadowColor")
    nullableStringAdapter.toJson(writer, value_.borderColorCode)
    writer.name("animatedBadge")
    nullableBooleanAdapter.toJson(writer, value_.animatedBadge)
    writer.name("showBadge")
    nullableBooleanAdapter.toJson(writer, value_.showBadge)
    writer.name("badgeColorCode")
    nullableStringAdapter.toJson(writer, value_.badgeColorCode)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("labelColorCode")
    nullableStringAdapter.toJson(writer, value_.labelColorCode)
    writer.name("navArguments")
    nullableListOfCarMainMenuNavArgumentsAdapter.toJson(writer, value_.navArguments)
    writer.name("attribution_tracker")
    nullableAttributionTrackerAdapter.toJson(writer, value_.attributionTracker)
    writer.endObject()
  }
}
