/*
 * Reads and writes ValidateDiscountResponse as a JSON object whose data key holds a nested Data
 * object, ignoring any other keys. The nested object is parsed by the Data adapter that Moshi
 * supplies, so its is_valid rules apply inside.
 */
package ir.dorbenor.payment.domain.entity.invoice.discount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ValidateDiscountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateDiscountResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")
    
    private val dataAdapter: JsonAdapter<Data> = moshi.adapter(Data::class.java, emptySet(), "data")
    
    override fun toString(): String = "GeneratedJsonAdapter(${"ValidateDiscountResponse"})"    
    
    override fun fromJson(reader: JsonReader): ValidateDiscountResponse? {
        var data: Data? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null data value throws here, reported under the property name data_, while
                    // an absent key throws when the response is built below.
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        return ValidateDiscountResponse(data = data ?: throw Util.missingProperty("data_", "data", reader),)
    }
    
    override fun toJson(writer: JsonWriter, value_: ValidateDiscountResponse?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("data")
        // The nested object is written by the same Data adapter used for reading.
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
