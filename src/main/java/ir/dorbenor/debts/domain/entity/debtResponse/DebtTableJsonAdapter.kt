/*
 * Converts DebtTable to and from a JSON object with the keys "columns" and "rows". Each list is
 * handled by a child adapter for a List parameterized with its element type, which Moshi resolves
 * to the element adapters, such as DebtTableColumnJsonAdapter for columns. Both properties are
 * nullable, so fromJson reads keys in any order, skips unknown ones and passes whatever was found
 * straight to the constructor. toJson writes both keys back in a fixed order.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DebtTableJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DebtTable>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "columns",
            "rows",
        )

    /**
     * Types.newParameterizedType keeps the element type, which a plain List class would lose to
     * erasure, so each element is decoded as DebtTableColumn.
     */
    private val nullableListOfDebtTableColumnAdapter: JsonAdapter<List<DebtTableColumn>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DebtTableColumn::class.java,
            ),
            emptySet(),
            "columns",
        )

    private val nullableListOfDebtTableRowAdapter: JsonAdapter<List<DebtTableRow>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DebtTableRow::class.java,
            ),
            emptySet(),
            "rows",
        )

    override fun toString(): String =
        buildString(31) {
            append("GeneratedJsonAdapter(").append("DebtTable").append(')')
        }

    /**
     * A missing key and an explicit JSON null both leave the list null, and an empty JSON array
     * gives an empty list, so callers must handle both null and empty.
     */
    override fun fromJson(reader: JsonReader): DebtTable {
        reader.beginObject()
        var columns: List<DebtTableColumn>? = null
        var rows: List<DebtTableRow>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> columns = nullableListOfDebtTableColumnAdapter.fromJson(reader)
                1 -> rows = nullableListOfDebtTableRowAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DebtTable(
            columns = columns,
            rows = rows,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DebtTable?,
    ) {
        // Null input is rejected; wrap the adapter with nullSafe() to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("columns")
        // A null list is written as JSON null, and whether its key appears follows the writer's
        // serializeNulls setting.
        nullableListOfDebtTableColumnAdapter.toJson(writer, value_.columns)
        writer.name("rows")
        nullableListOfDebtTableRowAdapter.toJson(writer, value_.rows)
        writer.endObject()
    }
}
