/*
 * Converts FuelPageDetailDto to and from JSON objects with the keys initLatitude and
 * initLongitude. Reading walks the object key by key and matches each name against a prebuilt
 * option list. Each coordinate is kept in a nullable local, and the DTO is built only after the
 * closing brace, failing if either key never appeared. Writing emits both keys in a fixed order
 * through one shared double adapter.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FuelPageDetailDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<FuelPageDetailDto>() {
    /**
     * selectName returns the index of a name in this list, so branches 0 and 1 below depend on
     * this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("initLatitude", "initLongitude")

    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "initLatitude")

    public override fun fromJson(reader: JsonReader): FuelPageDetailDto {
        var initLatitude: Double? = null
        var initLongitude: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A repeated key overwrites the earlier value, and a null result is rejected at
                // once instead of being stored.
                0 -> initLatitude = this.doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("initLatitude", "initLatitude", reader)

                1 -> initLongitude = this.doubleAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("initLongitude", "initLongitude", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FuelPageDetailDto(
            initLatitude = initLatitude ?: throw Util.missingProperty("initLatitude",
                "initLatitude", reader),
            initLongitude = initLongitude ?: throw Util.missingProperty("initLongitude",
                "initLongitude", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: FuelPageDetailDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("initLatitude")
        this.doubleAdapter.toJson(writer, value_.initLatitude)
        writer.name("initLongitude")
        this.doubleAdapter.toJson(writer, value_.initLongitude)
        writer.endObject()
    }

    /**
     * Capacity 39 is 21 for the prefix, 17 for the class name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("FuelPageDetailDto").append(')')
    }
}
