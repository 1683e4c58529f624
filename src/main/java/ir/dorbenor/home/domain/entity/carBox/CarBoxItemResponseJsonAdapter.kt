/*
 * Converts CarBoxItemResponse to and from JSON by handing each property to a child adapter that is
 * fetched from the Moshi instance when this adapter is built. fromJson reads the object's fields
 * in any order into nullable locals, ignores unknown keys, and then builds the response. carData
 * and carSettings must be present and non-null, while description and name may be null or absent.
 * toJson writes all four keys in a fixed order and writes null values too.
 */
package ir.dorbenor.home.domain.entity.carBox

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import ir.dorbenor.core.domain.entity.car.Car

class CarBoxItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CarBoxItemResponse>() {
    /**
     * selectName returns a key's index in this list, so the order here must match the when
     * branches in fromJson; for example "name" yields 3.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("carData", "carSettings", "description", "name")

    private val carAdapter: JsonAdapter<Car> = moshi.adapter(Car::class.java, emptySet(), "carData")

    private val listOfCarBoxItemSettingResponseAdapter: JsonAdapter<List<CarBoxItemSettingResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CarBoxItemSettingResponse::class.java
            ), emptySet(), "carSettings"
        )

    /**
     * Shared by description and name, since both are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    override fun toString(): String =
        buildString(40) { append("GeneratedJsonAdapter(CarBoxItemResponse)") }

    override fun fromJson(reader: JsonReader): CarBoxItemResponse {
        var carData: Car? = null
        var carSettings: List<CarBoxItemSettingResponse>? = null
        var description: String? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while a missing key is caught only
                // when the response is built below.
                0 -> carData = carAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "carData", "carData", reader
                )

                1 -> carSettings = listOfCarBoxItemSettingResponseAdapter
                    .fromJson(reader) ?: throw Util.unexpectedNull(
                    "carSettings", "carSettings", reader
                )

                2 -> description = nullableStringAdapter.fromJson(reader)

                3 -> name = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Index -1 means an unrecognised key; its name and then its value are consumed
                    // so the loop can go on to the next field.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CarBoxItemResponse(
            carData = carData ?: throw Util.missingProperty(
                "carData", "carData", reader
            ),
            carSettings = carSettings ?: throw Util.missingProperty(
                "carSettings", "carSettings", reader
            ),
            description = description,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: CarBoxItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("carData")
        carAdapter.toJson(writer, value_.carData)

        writer.name("carSettings")
        listOfCarBoxItemSettingResponseAdapter.toJson(writer, value_.carSettings)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
