/*
 * Converts CarHomeDebtResponse to and from JSON. Reading matches each key against a fixed option
 * list by index and hands the value to a per-type delegate adapter obtained from Moshi at
 * construction. The object is built only after the JSON object closes. Writing emits all six keys
 * in a fixed order, including those whose values are null. The delegates are created once per
 * adapter instance and reused on every call.
 */
package ir.dorbenor.carService.domain.entities.shortcuts

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CarHomeDebtResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarHomeDebtResponse>() {
    /**
     * selectName returns indices into this list, so the branches in fromJson depend on this order;
     * reordering the keys alone would send values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "title",
        "logo",
        "main_detail",
        "extra_detail",
        "button"
    )

    /**
     * The type and title fields share this non-null String delegate, and fromJson treats a null
     * result from it as an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "logo"
    )

    private val nullableCarDebtItemDetailAdapter: JsonAdapter<CarDebtItemDetail?> =
        moshi.adapter(CarDebtItemDetail::class.java, emptySet(), "mainDetail")

    private val nullableCarDebtItemButtonAdapter: JsonAdapter<CarDebtItemButton?> =
        moshi.adapter(CarDebtItemButton::class.java, emptySet(), "button")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("CarHomeDebtResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): CarHomeDebtResponse {
        // Every field starts as null, so after the loop a null type or title means that key never
        // appeared.
        var type: String? = null
        var title: String? = null
        var logo: String? = null
        var mainDetail: CarDebtItemDetail? = null
        var extraDetail: CarDebtItemDetail? = null
        var button: CarDebtItemButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> logo = nullableStringAdapter.fromJson(reader)
                3 -> mainDetail = nullableCarDebtItemDetailAdapter.fromJson(reader)
                4 -> extraDetail = nullableCarDebtItemDetailAdapter.fromJson(reader)
                5 -> button = nullableCarDebtItemButtonAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys, for which selectName returns -1, are skipped together with
                    // their values so that extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }

            }
        }
        reader.endObject()
        // For example, {"title":"A"} with no type fails here with missingProperty, whereas
        // "type":null fails earlier inside the loop with unexpectedNull.
        return CarHomeDebtResponse(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            logo  = logo,
            mainDetail = mainDetail,
            extraDetail = extraDetail,
            button = button
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarHomeDebtResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("logo")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.name("main_detail")
        nullableCarDebtItemDetailAdapter.toJson(writer, value_.mainDetail)
        writer.name("extra_detail")
        nullableCarDebtItemDetailAdapter.toJson(writer, value_.extraDetail)
        writer.name("button")
        nullableCarDebtItemButtonAdapter.toJson(writer, value_.button)
        writer.endObject()
    }
}
