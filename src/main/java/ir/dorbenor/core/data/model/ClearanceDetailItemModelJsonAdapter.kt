/*
 * Converts ClearanceDetailItemModel to and from a JSON object with the keys id, price, title,
 * frazzle_price and penalty_price. fromJson accepts the keys in any order and passes each value to
 * one of two shared nullable adapters. toJson writes the same five keys in a fixed order. The
 * Moshi instance is used only during construction, to look up those adapters.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ClearanceDetailItemModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClearanceDetailItemModel>() {
  /**
   * selectName returns a position in this list, and fromJson's when branches depend on that order;
   * for example "frazzle_price" is 3, so its value goes to frazzlePrice.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "price", "title", "frazzle_price",
      "penalty_price")

  /**
   * One adapter serves all four Int properties, and a JSON null gives null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): ClearanceDetailItemModel {
    // A key missing from the input leaves its property null, and a repeated key keeps its last
    // value.
    var id: Int? = null
    var price: Int? = null
    var title: String? = null
    var frazzlePrice: Int? = null
    var penaltyPrice: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> price = nullableIntAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> frazzlePrice = nullableIntAdapter.fromJson(reader)
        4 -> penaltyPrice = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClearanceDetailItemModel(
        id = id,
        price = price,
        title = title,
        frazzlePrice = frazzlePrice,
        penaltyPrice = penaltyPrice
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClearanceDetailItemModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("price")
    nullableIntAdapter.toJson(writer, value_.price)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("frazzle_price")
    nullableIntAdapter.toJson(writer, value_.frazzlePrice)
    writer.name("penalty_price")
    nullableIntAdapter.toJson(writer, value_.penaltyPrice)
    writer.endObject()
  }

  /**
   * The capacity of 46 is the exact length: 21 characters for "GeneratedJsonAdapter(", 24 for the
   * class name and 1 for ')'.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ClearanceDetailItemModel").append(')') }
}
