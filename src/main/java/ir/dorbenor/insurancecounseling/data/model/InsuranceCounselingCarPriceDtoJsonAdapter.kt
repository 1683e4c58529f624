/*
 * Converts InsuranceCounselingCarPriceDto to and from a JSON object with keys "id" and "title" by
 * streaming tokens through Moshi's reader and writer. The two field adapters are fetched once from
 * the Moshi instance at construction and reused by fromJson and toJson. Both methods handle the
 * two keys and throw rather than produce a partial object.
 */
package ir.dorbenor.insurancecounseling.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
@Suppress(
    names = arrayOf(
        "ArrayInDataClass",
        "LocalVariableName",
        "RedundantVisibilityModifier",
        "RedundantUnitReturnType",
        "SpellCheckingInspection",
        "LocalVariableName",
        "UNUSED_ANONYMOUS_PARAMETER",
    )
)
class InsuranceCounselingCarPriceDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceCounselingCarPriceDto>() {
    /**
     * selectName returns a key's index in this list, so 0 is "id" and 1 is "title"; reordering the
     * list would swap the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    public override fun fromJson(reader: JsonReader): InsuranceCounselingCarPriceDto {
        // Nullable locals tell a missing key apart from a present one; if a key repeats, the later
        // value wins.
        var id: Int? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, as in {"id": null}, throws unexpectedNull here instead of
                // being stored.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned, so {"id":
                    // 3, "title": "A", "extra": [1]} still decodes.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked only after endObject, so {"title": "A"} is fully consumed and
        // then throws missingProperty for id.
        return InsuranceCounselingCarPriceDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    /**
     * A null value throws instead of writing JSON null, and keys are always written in the order
     * id, then title.
     */
    public override fun toJson(writer: JsonWriter, value: InsuranceCounselingCarPriceDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    /**
     * A capacity of 52 is the exact length: 21 characters for "GeneratedJsonAdapter(", 30 for the
     * class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(52) {
            append("GeneratedJsonAdapter(").append("InsuranceCounselingCarPriceDto").append(')')
        }
}
