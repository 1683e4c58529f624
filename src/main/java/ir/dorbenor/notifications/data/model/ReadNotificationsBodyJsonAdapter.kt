/*
 * Moshi adapter that reads and writes ReadNotificationsBody as a JSON object with one "id" array
 * of integers. Reading walks the object's keys, decodes the "id" array through a delegated list
 * adapter and skips every other key. It then builds the body. Writing emits only that single key.
 */
package ir.dorbenor.notifications.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [ReadNotificationsBody]
 */
class ReadNotificationsBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ReadNotificationsBody>() {
    /**
     * selectName returns 0 for "id", the only entry here, and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id")

    private val listOfIntAdapter: JsonAdapter<List<Int>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Int::class.javaObjectType
            ),
            emptySet(),
            "readIds"
        )

    override fun fromJson(reader: JsonReader): ReadNotificationsBody {
        var readIds: List<Int>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfIntAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("readIds", "id", reader)
                    // A repeated "id" key overwrites the earlier value, so the last one wins.
                    readIds = value
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ReadNotificationsBody(
            readIds = readIds ?: throw Util.missingProperty("readIds", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ReadNotificationsBody?) {
        // A null body throws instead of writing JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        listOfIntAdapter.toJson(writer, value.readIds)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(ReadNotificationsBody)")
        }
}
