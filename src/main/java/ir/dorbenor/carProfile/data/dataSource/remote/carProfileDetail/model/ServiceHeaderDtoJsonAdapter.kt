/*
 * Converts ServiceHeaderDto to and from a JSON object holding one required list under items, with
 * each element handled by the List<ServiceTypeItemDto> adapter from Moshi. Unknown keys are
 * skipped while reading, and on writing only items is emitted.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServiceHeaderDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceHeaderDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("items")
    
    private val listOfServiceTypeItemDtoAdapter: JsonAdapter<List<ServiceTypeItemDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ServiceTypeItemDto::class.java), emptySet(), "items")

    override fun fromJson(reader: JsonReader): ServiceHeaderDto {
        reader.beginObject()
        var items: List<ServiceTypeItemDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for items throws here, while an empty array is accepted and yields
                // an empty list.
                0 -> items = listOfServiceTypeItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only after endObject, so an object without items fails with a missing-property
        // error naming both the property and the JSON key.
        return ServiceHeaderDto(items = items ?: throw Util.missingProperty("items", "items", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ServiceHeaderDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("items")
        listOfServiceTypeItemDtoAdapter.toJson(writer, value_.items)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceHeaderDto)"
}
