/*
 * Reads and writes CarInfoConstantData as a JSON object with four list-valued keys. The
 * constructor asks Moshi for one list adapter per element type. fromJson matches each incoming key
 * against a fixed options table, hands the value to the matching list adapter, and checks that all
 * four keys were seen once the object closes. toJson writes the four keys in a fixed order through
 * the same adapters.
 */
package ir.dorbenor.carinformation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.home.domain.entity.carPrice.constant.CarColorPair
import ir.dorbenor.home.domain.entity.carPrice.constant.ChangedPiecePair
import ir.dorbenor.home.domain.entity.carPrice.constant.ColoredPiecePair
import ir.dorbenor.home.domain.entity.carPrice.constant.ReminderOptionPair
import com.squareup.moshi.Types

class CarInfoConstantDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CarInfoConstantData>() {
  /**
   * The index order here must match the when branches in fromJson, from 0 for body_change_list to
   * 3 for reminder_options; reordering these strings would put values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body_change_list",
      "body_status_list", "color_list", "reminder_options")

  /**
   * Types.newParameterizedType builds List<ChangedPiecePair>, so Moshi returns a collection
   * adapter that decodes each element with that element type's adapter; the empty set means no
   * qualifier annotations apply.
   */
  private val listOfChangedPiecePairAdapter: JsonAdapter<List<ChangedPiecePair>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ChangedPiecePair::class.java), emptySet(),
      "bodyChangeList")

  private val listOfColoredPiecePairAdapter: JsonAdapter<List<ColoredPiecePair>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ColoredPiecePair::class.java), emptySet(),
      "bodyStatusList")

  private val listOfCarColorPairAdapter: JsonAdapter<List<CarColorPair>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CarColorPair::class.java), emptySet(),
      "colorList")

  private val listOfReminderOptionPairAdapter: JsonAdapter<List<ReminderOptionPair>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ReminderOptionPair::class.java),
      emptySet(), "reminderOptions")

  /**
   * A capacity of 41 is the exact length of GeneratedJsonAdapter(CarInfoConstantData): 21
   * characters, plus 19, plus 1.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CarInfoConstantData").append(')') }

  /**
   * The locals start as null so a key that never appeared can be told apart from one that was
   * read; if a key appears twice, its last value wins.
   */
  override fun fromJson(reader: JsonReader): CarInfoConstantData {
    var bodyChangeList: List<ChangedPiecePair>? = null
    var bodyStatusList: List<ColoredPiecePair>? = null
    var colorList: List<CarColorPair>? = null
    var reminderOptions: List<ReminderOptionPair>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for any name not listed, and it
      // leaves an unlisted name unconsumed.
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once through unexpectedNull, which names both the
        // property and the JSON key.
        0 -> bodyChangeList = listOfChangedPiecePairAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bodyChangeList", "body_change_list", reader)
        1 -> bodyStatusList = listOfColoredPiecePairAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("bodyStatusList", "body_status_list", reader)
        2 -> colorList = listOfCarColorPairAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("colorList", "color_list", reader)
        3 -> reminderOptions = listOfReminderOptionPairAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("reminderOptions", "reminder_options", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so extra keys
          // do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws missingProperty here, after the whole object is consumed;
    // for example, a body without color_list fails even if the other three lists parsed.
    return CarInfoConstantData(
        bodyChangeList = bodyChangeList ?: throw Util.missingProperty("bodyChangeList",
            "body_change_list", reader),
        bodyStatusList = bodyStatusList ?: throw Util.missingProperty("bodyStatusList",
            "body_status_list", reader),
        colorList = colorList ?: throw Util.missingProperty("colorList", "color_list", reader),
        reminderOptions = reminderOptions ?: throw Util.missingProperty("reminderOptions",
            "reminder_options", reader)
    )
  }

  /**
   * Null is refused rather than written as JSON null; a caller that needs null output wraps this
   * adapter with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: CarInfoConstantData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is written, in the same order as options, because none of them can be null.
    writer.beginObject()
    writer.name("body_change_list")
    listOfChangedPiecePairAdapter.toJson(writer, value_.bodyChangeList)
    writer.name("body_status_list")
    listOfColoredPiecePairAdapter.toJson(writer, value_.bodyStatusList)
    writer.name("color_list")
    listOfCarColorPairAdapter.toJson(writer, value_.colorList)
    writer.name("reminder_options")
    listOfReminderOptionPairAdapter.toJson(writer, value_.reminderOptions)
    writer.endObject()
  }
}
