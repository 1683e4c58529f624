/*
 * Converts CarMainMenuFab to and from JSON with Moshi. fromJson reads url and goes_to as required
 * strings, title as a nullable string and route_type through its own adapter. It records in a bit
 * mask which of the two defaulted fields were seen, then calls the constructor directly or through
 * a cached defaults constructor found by reflection. toJson writes all four keys in order.
 */
package ir.dorbenor.core.domain.entity.car

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class CarMainMenuFabJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarMainMenuFab>() {
  private val options: JsonReader.Options = JsonReader.Options.of("url", "title", "goes_to",
      "route_type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val carMainMenuRouteTypeAdapter: JsonAdapter<CarMainMenuRouteType> =
      moshi.adapter(CarMainMenuRouteType::class.java, emptySet(), "routeType")

  /**
   * Set on the first reflective use and reused by later calls.
   */
  @Volatile
  private var constructorRef: Constructor<CarMainMenuFab>? = null

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(CarMainMenuFab)") }

  public override fun fromJson(reader: JsonReader): CarMainMenuFab {
    var url: String? = null
    var title: String? = null
    var goesTo: String? = null
    var routeType: CarMainMenuRouteType? = null
    // Bit 1 stands for title and bit 3 for routeType, and each is cleared only after a value is
    // read; url and goesTo have no bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (2.inv())
        }
        2 -> goesTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("goesTo",
            "goes_to", reader)
        3 -> {
          // An explicit null route_type is an error rather than a request for the WebView default,
          // so bit 3 is cleared only for a real value.
          routeType = carMainMenuRouteTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("routeType", "route_type", reader)
          mask0 = mask0 and (8.inv())
        }
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // 0xfffffff5 is -1 with bits 1 and 3 cleared, so the direct call needs both title and
    // route_type present, and the routeType cast cannot meet null there. Example: with route_type
    // absent, mask0 stays 0xfffffffd and the reflective path lets the constructor pick WebView.
    return if (mask0 == 0xfffffff5.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      @Suppress("UNCHECKED_CAST")
      CarMainMenuFab(
        url = url ?: throw Util.missingProperty("url", "url", reader),
        title = title,
        goesTo = goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader),
        routeType = routeType as CarMainMenuRouteType
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes DefaultConstructorMarker)
      val localConstructor: Constructor<CarMainMenuFab> = this.constructorRef ?:
          CarMainMenuFab::class.java.getDeclaredConstructor(String::class.java, String::class.java,
          String::class.java, CarMainMenuRouteType::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // url and goesTo are checked for absence before the call, while mask0 marks title and
      // routeType for defaulting wherever their bits are still set.
      localConstructor.newInstance(
        url ?: throw Util.missingProperty("url", "url", reader),
        title,
        goesTo ?: throw Util.missingProperty("goesTo", "goes_to", reader),
        routeType,
        mask0,
        /* DefaultConstructorMarker */ null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: CarMainMenuFab?): Unit {
    // Only non-null values are accepted; wrap the adapter with nullSafe() to write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("goes_to")
    stringAdapter.toJson(writer, value_.goesTo)
    writer.name("route_type")
    carMainMenuRouteTypeAdapter.toJson(writer, value_.routeType)
    writer.endObject()
  }
}
