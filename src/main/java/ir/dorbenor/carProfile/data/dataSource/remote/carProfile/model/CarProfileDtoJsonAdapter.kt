/*
 * Converts CarProfileDto to and from JSON by handing each of its five required sections to the
 * adapter Moshi resolves for that section's type. fromJson gathers sections in any key order,
 * ignores unknown keys and checks presence only after the object closes. toJson writes the five
 * keys in a fixed order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class CarProfileDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CarProfileDto>() {
    /**
     * Index order here must match branches 0 to 4 in fromJson's when.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("carBox", "technicalStatus", "carPrice", "roadCar", "fuelConsumption")

    private val carProfileCarBoxDtoAdapter: JsonAdapter<CarProfileCarBoxDto> =
        moshi.adapter(CarProfileCarBoxDto::class.java, emptySet(), "carBox")

    private val technicalStatusDtoAdapter: JsonAdapter<TechnicalStatusDto> =
        moshi.adapter(TechnicalStatusDto::class.java, emptySet(), "technicalStatus")

    private val priceOverviewDtoAdapter: JsonAdapter<PriceOverviewDto> =
        moshi.adapter(PriceOverviewDto::class.java, emptySet(), "carPrice")

    /**
     * The JSON key roadCar is decoded as MaintenanceHistoryDto. The key name and the type differ,
     * so a change to either must keep this pairing.
     */
    private val maintenanceHistoryDtoAdapter: JsonAdapter<MaintenanceHistoryDto> =
        moshi.adapter(MaintenanceHistoryDto::class.java, emptySet(), "roadCar")

    private val fuelConsumptionDtoAdapter: JsonAdapter<FuelConsumptionDto> =
        moshi.adapter(FuelConsumptionDto::class.java, emptySet(), "fuelConsumption")

    /**
     * A null section throws unexpectedNull at once, and an absent one throws missingProperty after
     * the loop. A duplicated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): CarProfileDto {
        var carBox: CarProfileCarBoxDto? = null
        var technicalStatus: TechnicalStatusDto? = null
        var carPrice: PriceOverviewDto? = null
        var roadCar: MaintenanceHistoryDto? = null
        var fuelConsumption: FuelConsumptionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> carBox = carProfileCarBoxDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carBox", "carBox", reader)
                1 -> technicalStatus = technicalStatusDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("technicalStatus", "technicalStatus", reader)
                2 -> carPrice = priceOverviewDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carPrice", "carPrice", reader)
                3 -> roadCar = maintenanceHistoryDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("roadCar", "roadCar", reader)
                4 -> fuelConsumption = fuelConsumptionDtoAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("fuelConsumption", "fuelConsumption", reader)
                -1 -> {
                    // Unknown keys, such as an extra top-level section, are skipped name first and
                    // then value, so they never fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader ends up positioned after this object.
        reader.endObject()
        // When several sections are absent, the argument order decides which one the error names:
        // with carPrice and roadCar both missing, carPrice is reported.
        return CarProfileDto(
            carBox = carBox ?: throw Util.missingProperty("carBox", "carBox", reader),
            technicalStatus = technicalStatus ?: throw Util.missingProperty("technicalStatus", "technicalStatus", reader),
            carPrice = carPrice ?: throw Util.missingProperty("carPrice", "carPrice", reader),
            roadCar = roadCar ?: throw Util.missingProperty("roadCar", "roadCar", reader),
            fuelConsumption = fuelConsumption ?: throw Util.missingProperty("fuelConsumption", "fuelConsumption", reader),
        )
    }

    /**
     * Throws on a null root value. Nested nulls cannot reach the section adapters here, because
     * every section property is non-null.
     */
    override fun toJson(writer: JsonWriter, value_: CarProfileDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("carBox")
        carProfileCarBoxDtoAdapter.toJson(writer, value_.carBox)
        writer.name("technicalStatus")
        technicalStatusDtoAdapter.toJson(writer, value_.technicalStatus)
        writer.name("carPrice")
        priceOverviewDtoAdapter.toJson(writer, value_.carPrice)
        writer.name("roadCar")
        maintenanceHistoryDtoAdapter.toJson(writer, value_.roadCar)
        writer.name("fuelConsumption")
        fuelConsumptionDtoAdapter.toJson(writer, value_.fuelConsumption)
        writer.endObject()
    }

    /**
     * Capacity 35 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(" plus
     * 13 of "CarProfileDto" plus the closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("CarProfileDto").append(')')
    }
}
