/*
 * Converts ClearanceDetailModel to and from JSON and renames total_price to totalPrice. Each
 * element of items goes through whatever adapter Moshi supplies for ClearanceDetailItemModel.
 * fromJson reads keys in any order, skips unknown ones along with any nested value, and leaves
 * missing ones null. toJson writes all five keys in the order they appear in options.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ClearanceDetailModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ClearanceDetailModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "type", "error", "items",
      "total_price")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "error")

  /**
   * Types.newParameterizedType builds List<ClearanceDetailItemModel>, so Moshi returns a list
   * adapter typed to the item model instead of an untyped list.
   */
  private val nullableListOfClearanceDetailItemModelAdapter:
      JsonAdapter<List<ClearanceDetailItemModel>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ClearanceDetailItemModel::class.java),
      emptySet(), "items")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "totalPrice")

  override fun fromJson(reader: JsonReader): ClearanceDetailModel {
    var id: String? = null
    var type: String? = null
    var error: Boolean? = null
    var items: List<ClearanceDetailItemModel>? = null
    var totalPrice: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> type = nullableStringAdapter.fromJson(reader)
        2 -> error = nullableBooleanAdapter.fromJson(reader)
        3 -> items = nullableListOfClearanceDetailItemModelAdapter.fromJson(reader)
        4 -> totalPrice = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, so the next
          // pass of the loop starts at a name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ClearanceDetailModel(
        id = id,
        type = type,
        error = error,
        items = items,
        totalPrice = totalPrice
    )
  }

  override fun toJson(writer: JsonWriter, value_: ClearanceDetailModel?) {
    // A null model cannot be written as an object, so callers who need a JSON null must use the
    // nullSafe() wrapper that the message names.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("error")
    nullableBooleanAdapter.toJson(writer, value_.error)
    writer.name("items")
    nullableListOfClearanceDetailItemModelAdapter.toJson(writer, value_.items)
    writer.name("total_price")
    nullableIntAdapter.toJson(writer, value_.totalPrice)
    writer.endObject()
  }

  /**
   * 42 = 21 for "GeneratedJsonAdapter(" + 20 for the class name + 1 for ')'.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ClearanceDetailModel").append(')') }
}
