/*
 * Maps NewTicketResponseModel to and from a JSON object that holds a message string and a data
 * object. The data object is handed to the TicketModel adapter from Moshi, so that adapter's rules
 * apply inside it. Both keys are required. fromJson collects them in any order and skips unknown
 * keys. It builds the model after endObject and fails if either key is absent or null.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NewTicketResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewTicketResponseModel>() {
    /**
     * Index 0 is message and index 1 is data, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    private val ticketModelAdapter: JsonAdapter<TicketModel> = moshi.adapter(TicketModel::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): NewTicketResponseModel {
        var message: String? = null
        var data: TicketModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null fails here at once. An absent key fails only after the
                    // whole object is read.
                    message = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }
                1 -> {
                    data = this.ticketModelAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
            }
        }
        reader.endObject()
        // The checks run on message first, so an empty object reports message as missing.
        return NewTicketResponseModel(
            message ?: throw Util.missingProperty("message", "message", reader),
            data ?: throw Util.missingProperty("data_", "data", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: NewTicketResponseModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("data")
        this.ticketModelAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NewTicketResponseModel"})"
}
