/*
 * Converts InsuranceCounselingContentDto to and from a JSON object with keys "car_prices" and
 * "info". It hands each value to a nested adapter from the same Moshi instance. The list adapter
 * decodes every element with Moshi's adapter for InsuranceCounselingCarPriceDto, and the info
 * adapter does the same for InsuranceCounselingInfoDto. A failure inside a nested object therefore
 * stops the whole decode.
 */
package ir.dorbenor.insurancecounseling.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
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
class InsuranceCounselingContentDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceCounselingContentDto>() {
    /**
     * Index 0 matches the JSON key "car_prices", which maps to the Kotlin property carPrices;
     * index 1 matches "info".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("car_prices", "info")

    /**
     * Types.newParameterizedType builds List<InsuranceCounselingCarPriceDto> as a runtime type,
     * because List::class.java alone would lose the element type Moshi needs.
     */
    private val listOfInsuranceCounselingCarPriceDtoAdapter: JsonAdapter<List<InsuranceCounselingCarPriceDto>>
            = moshi.adapter(Types.newParameterizedType(List::class.java,
            InsuranceCounselingCarPriceDto::class.java), emptySet(), "carPrices")

    private val insuranceCounselingInfoDtoAdapter: JsonAdapter<InsuranceCounselingInfoDto> =
        moshi.adapter(InsuranceCounselingInfoDto::class.java, emptySet(), "info")

    public override fun fromJson(reader: JsonReader): InsuranceCounselingContentDto {
        var carPrices: List<InsuranceCounselingCarPriceDto>? = null
        var info: InsuranceCounselingInfoDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array [] is accepted as an empty list, while "car_prices": null throws
                // unexpectedNull, naming both the property and the JSON key.
                0 -> carPrices = listOfInsuranceCounselingCarPriceDtoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("carPrices", "car_prices", reader)
                1 -> info = insuranceCounselingInfoDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("info", "info", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped together, so extra fields sent by
                    // the server do not break decoding.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required; for example, {"info": {...}} with no "car_prices" throws
        // missingProperty after the object is closed.
        return InsuranceCounselingContentDto(
            carPrices = carPrices ?: throw Util.missingProperty("carPrices", "car_prices", reader),
            info = info ?: throw Util.missingProperty("info", "info", reader)
        )
    }

    /**
     * Writes "car_prices" before "info" and throws on a null value instead of writing JSON null.
     */
    public override fun toJson(writer: JsonWriter, value: InsuranceCounselingContentDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("car_prices")
        listOfInsuranceCounselingCarPriceDtoAdapter.toJson(writer, value.carPrices)
        writer.name("info")
        insuranceCounselingInfoDtoAdapter.toJson(writer, value.info)
        writer.endObject()
    }

    /**
     * 51 is the exact length: 21 for "GeneratedJsonAdapter(", 29 for the class name and 1 for ')'.
     */
    public override fun toString(): String = buildString(51) {
            append("GeneratedJsonAdapter(").append("InsuranceCounselingContentDto").append(')')
        }
}
