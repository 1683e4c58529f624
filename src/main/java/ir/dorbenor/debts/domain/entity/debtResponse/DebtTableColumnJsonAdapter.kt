/*
 * Converts DebtTableColumn to and from a JSON object with the keys "key" and "title". Both
 * properties are nullable and have no defaults, so fromJson needs no mask or reflection: a missing
 * key and an explicit JSON null both give null, and unknown keys are skipped. toJson writes both
 * keys in a fixed order.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DebtTableColumnJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DebtTableColumn>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "key",
            "title",
        )

    /**
     * One nullable String adapter serves both key and title.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "key",
        )

    override fun toString(): String =
        buildString(37) {
            append("GeneratedJsonAdapter(").append("DebtTableColumn").append(')')
        }

    /**
     * Never throws for missing keys, since every property may be null; an object with no keys
     * yields a column whose key and title are both null.
     */
    override fun fromJson(reader: JsonReader): DebtTableColumn {
        reader.beginObject()
        var key: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DebtTableColumn(
            key = key,
            title = title,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DebtTableColumn?,
    ) {
        // Null input is rejected; wrap the adapter with nullSafe() to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
