/*
 * Converts ServiceBodyDto to and from a JSON object whose only recognised key is "inputs", handing
 * the list itself to a Moshi adapter for List<ServiceFormItemDto>. Reading walks the object's keys
 * once, keeps the latest inputs list, skips unknown keys, and builds the DTO only after endObject
 * has closed the object.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServiceBodyDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceBodyDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of("inputs")
    
    private val listOfServiceFormItemDtoAdapter: JsonAdapter<List<ServiceFormItemDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ServiceFormItemDto::class.java), emptySet(), "inputs")

    override fun fromJson(reader: JsonReader): ServiceBodyDto {
        reader.beginObject()
        var inputs: List<ServiceFormItemDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for inputs fails here at once, an absent key fails later
                // at construction, and a repeated key overwrites the earlier list.
                0 -> inputs = listOfServiceFormItemDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inputs", "inputs", reader)
                -1 -> {
                    // On a miss selectName consumes no name, so the name must be skipped before
                    // its value can be.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ServiceBodyDto(inputs = inputs ?: throw Util.missingProperty("inputs", "inputs", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ServiceBodyDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("inputs")
        listOfServiceFormItemDtoAdapter.toJson(writer, value_.inputs)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceBodyDto)"
}
