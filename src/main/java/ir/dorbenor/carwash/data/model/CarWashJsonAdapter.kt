/*
 * Reads and writes CarWash JSON with Moshi, handing nested values to adapters fetched once in the
 * constructor: numbers, strings, ServerButton objects and the list of CarWashDetail rows. fromJson
 * collects the sixteen properties into locals in whatever order they arrive, then checks the
 * required ones and builds the object. toJson emits them back in the declared order. Required and
 * optional fields differ only in which adapter reads them and whether a null or an absence throws.
 */
package ir.dorbenor.carwash.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.data.model.ui.ServerButton

class CarWashJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarWash>() {
  /**
   * Position in this list is the branch number in fromJson's when, so "rate" is 10 and
   * "addressColor" is 15; keep the two in step when adding a field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "latitude", "longitude",
      "cardBackgroundColor", "carWashIcon", "carWashImage", "titleText", "titleColor", "distanceText",
      "distanceColor", "rate", "navigationButton", "detailButton", "details", "address", "addressColor")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  /**
   * Uses the primitive double type because latitude and longitude are non-null Double; the last
   * argument is the property name Moshi uses when reporting errors.
   */
  private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType!!,
      emptySet(), "latitude")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "carWashImage")

  /**
   * The boxed Float type is used so that rate can be null; an absent rate or a JSON null rate
   * leaves it null.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "rate")

  private val serverButtonAdapter: JsonAdapter<ServerButton> =
      moshi.adapter(ServerButton::class.java, emptySet(), "navigationButton")

  /**
   * Same ServerButton type as the adapter above, typed nullable so detailButton may be null while
   * navigationButton may not.
   */
  private val nullableServerButtonAdapter: JsonAdapter<ServerButton?> =
      moshi.adapter(ServerButton::class.java, emptySet(), "detailButton")

  /**
   * Builds the List<CarWashDetail> type at runtime because a plain class literal cannot carry the
   * element type; each element is read through the adapter Moshi supplies for CarWashDetail.
   */
  private val listOfCarWashDetailAdapter: JsonAdapter<List<CarWashDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarWashDetail::class.java), emptySet(),
      "details")

  override fun fromJson(reader: JsonReader): CarWash {
    var id: String? = null
    var latitude: Double? = null
    var longitude: Double? = null
    var cardBackgroundColor: String? = null
    var carWashIcon: String? = null
    var carWashImage: String? = null
    var titleText: String? = null
    var titleColor: String? = null
    var distanceText: String? = null
    var distanceColor: String? = null
    var rate: Float? = null
    var navigationButton: ServerButton? = null
    var detailButton: ServerButton? = null
    var details: List<CarWashDetail>? = null
    var address: String? = null
    var addressColor: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Unmatched names return -1 and are skipped along with their values, so extra fields are
      // ignored; repeated names keep the last value read.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude",
            "latitude", reader)
        2 -> longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude",
            "longitude", reader)
        3 -> cardBackgroundColor = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("cardBackgroundColor", "cardBackgroundColor", reader)
        4 -> carWashIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("carWashIcon",
            "carWashIcon", reader)
        5 -> carWashImage = nullableStringAdapter.fromJson(reader)
        6 -> titleText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleText",
            "titleText", reader)
        7 -> titleColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("titleColor",
            "titleColor", reader)
        8 -> distanceText = nullableStringAdapter.fromJson(reader)
        9 -> distanceColor = nullableStringAdapter.fromJson(reader)
        // rate has no check, so both an explicit null and a missing key end up as null.
        10 -> rate = nullableFloatAdapter.fromJson(reader)
        11 -> navigationButton = serverButtonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("navigationButton", "navigationButton", reader)
        12 -> detailButton = nullableServerButtonAdapter.fromJson(reader)
        // An empty array is accepted and gives an empty list; only null or a missing key fails.
        13 -> details = listOfCarWashDetailAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("details", "details", reader)
        14 -> address = nullableStringAdapter.fromJson(reader)
        15 -> addressColor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required properties still null here were never present in the object, so missingProperty
    // reports the first missing one in this order, e.g. id before latitude.
    return CarWash(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
        longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
        cardBackgroundColor = cardBackgroundColor ?: throw
            Util.missingProperty("cardBackgroundColor", "cardBackgroundColor", reader),
        carWashIcon = carWashIcon ?: throw Util.missingProperty("carWashIcon", "carWashIcon",
            reader),
        carWashImage = carWashImage,
        titleText = titleText ?: throw Util.missingProperty("titleText", "titleText", reader),
        titleColor = titleColor ?: throw Util.missingProperty("titleColor", "titleColor", reader),
        distanceText = distanceText,
        distanceColor = distanceColor,
        rate = rate,
        navigationButton = navigationButton ?: throw Util.missingProperty("navigationButton",
            "navigationButton", reader),
        detailButton = detailButton,
        details = details ?: throw Util.missingProperty("details", "details", reader),
        address = address,
        addressColor = addressColor
    )
  }

  /**
   * Each name is followed by its value; whether null optional fields appear in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: CarWash?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("latitude")
    doubleAdapter.toJson(writer, value_.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, value_.longitude)
    writer.name("cardBackgroundColor")
    stringAdapter.toJson(writer, value_.cardBackgroundColor)
    writer.name("carWashIcon")
    stringAdapter.toJson(writer, value_.carWashIcon)
    writer.name("carWashImage")
    nullableStringAdapter.toJson(writer, value_.carWashImage)
    writer.name("titleText")
    stringAdapter.toJson(writer, value_.titleText)
    writer.name("titleColor")
    stringAdapter.toJson(writer, value_.titleColor)
    writer.name("distanceText")
    nullableStringAdapter.toJson(writer, value_.distanceText)
    writer.name("distanceColor")
    nullableStringAdapter.toJson(writer, value_.distanceColor)
    writer.name("rate")
    nullableFloatAdapter.toJson(writer, value_.rate)
    writer.name("navigationButton")
    serverButtonAdapter.toJson(writer, value_.navigationButton)
    writer.name("detailButton")
    nullableServerButtonAdapter.toJson(writer, value_.detailButton)
    writer.name("details")
    listOfCarWashDetailAdapter.toJson(writer, value_.details)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("addressColor")
    nullableStringAdapter.toJson(writer, value_.addressColor)
    writer.endObject()
  }

  /**
   * 29 is the length of "GeneratedJsonAdapter(CarWash)": 21 + 7 + 1.
   */
  override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("CarWash").append(')') }
}
