/*
 * Reads and writes VersionStatusDto as a JSON object by matching field names against a fixed list.
 * fromJson stores each known field in a local and skips unknown keys. It then builds the DTO and
 * fails if version was never seen. toJson writes all three names every time, and writes null for
 * missing optional values.
 */
package ir.dorbenor.splash.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VersionStatusDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<VersionStatusDto>() {

    /**
     * The order here sets the indices that selectName returns: version is 0, message is 1 and
     * download_link is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "version",
        "message",
        "download_link",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "version",
    )

    /**
     * Both optional fields share this one adapter, since both read plain strings that may be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message",
    )

    override fun fromJson(reader: JsonReader): VersionStatusDto {
        var version: String? = null
        var message: String? = null
        var downloadLink: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for version throws here, before the missing-property check below
                // runs.
                0 -> version = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("version", "version", reader)

                1 -> message = nullableStringAdapter.fromJson(reader)
                2 -> downloadLink = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"version":"2.1"} gives version "2.1" with message and downloadLink null,
        // while {} throws a missingProperty error.
        return VersionStatusDto(
            version = version
                ?: throw Util.missingProperty("version", "version", reader),
            message = message,
            downloadLink = downloadLink,
        )
    }

    override fun toJson(writer: JsonWriter, value: VersionStatusDto?) {
        // A null DTO is rejected instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("download_link")
        nullableStringAdapter.toJson(writer, value.downloadLink)
        writer.endObject()
    }

    override fun toString(): String =
        StringBuilder(38)
            .append("GeneratedJsonAdapter").append('(').append("VersionStatusDto").append(')')
            .toString()
}
