/*
 * Reads and writes Data as a JSON object with one is_valid boolean, ignoring any other keys on
 * input. Since isValid has no default, fromJson builds Data directly and needs no constructor mask
 * or reflection.
 */
package ir.dorbenor.payment.domain.entity.invoice.discount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Data>() {
    private val options: JsonReader.Options = JsonReader.Options.of("is_valid")
    
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isValid")
    
    override fun toString(): String = "GeneratedJsonAdapter(${"Data"})"    
    
    override fun fromJson(reader: JsonReader): Data? {
        var isValid: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for is_valid is rejected here rather than treated as false.
                    isValid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isValid", "is_valid", reader)
                }
            }
        }
        reader.endObject()
        // An object without is_valid fails, so {} never yields a Data.
        return Data(isValid = isValid ?: throw Util.missingProperty("isValid", "is_valid", reader),)
    }
    
    override fun toJson(writer: JsonWriter, value_: Data?) {
        // A null value is rejected; wrapping the adapter with nullSafe lets null be written
        // instead.
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("is_valid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.endObject()
    }
}
