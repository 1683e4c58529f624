/*
 * Reads and writes a Detail JSON object with Moshi, passing each list to a list adapter built once
 * from the supplied Moshi. Unlike the row adapter, both keys are mandatory. A null value fails as
 * soon as it is read, while a missing key fails only after the whole object is consumed.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class DetailJsonAdapter(moshi: Moshi) : JsonAdapter<Detail>() {
  /**
   * Index 0 is columns and index 1 is rows in the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("columns", "rows")

  private val listOfDebtTableColumnAdapter: JsonAdapter<List<DebtTableColumn>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DebtTableColumn::class.java), emptySet(),
      "columns")

  private val listOfDebtTableRowAdapter: JsonAdapter<List<DebtTableRow>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DebtTableRow::class.java), emptySet(),
      "rows")

  /**
   * Capacity 28 matches GeneratedJsonAdapter(Detail): 21 + 6 + 1 characters.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Detail").append(')') }

  override fun fromJson(reader: JsonReader): Detail {
    var columns: List<DebtTableColumn>? = null
    var rows: List<DebtTableRow>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "columns": null throws a JsonDataException carrying the reader's path.
        0 -> columns = listOfDebtTableColumnAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("columns", "columns", reader)
        1 -> rows = listOfDebtTableRowAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("rows", "rows", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches here with both lists null, and the missingProperty error for
    // columns is thrown first.
    return Detail(
      columns = columns ?: throw Util.missingProperty("columns", "columns", reader),
      rows = rows ?: throw Util.missingProperty("rows", "rows", reader)
    )
  }

  /**
   * A null Detail is rejected. Callers that need JSON null must use the nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: Detail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("columns")
    listOfDebtTableColumnAdapter.toJson(writer, value_.columns)
    writer.name("rows")
    listOfDebtTableRowAdapter.toJson(writer, value_.rows)
    writer.endObject()
  }
}
