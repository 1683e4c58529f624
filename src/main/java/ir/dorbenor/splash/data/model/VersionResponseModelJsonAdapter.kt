/*
 * Converts VersionResponseModel to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed options table and gathers the three fields into
 * locals. It builds the model only after the object ends. toJson writes the same three keys in a
 * fixed order. version goes through a non-null String adapter, while message and download_link
 * share a nullable one.
 */
package ir.dorbenor.splash.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for [VersionResponseModel]
 */
public class VersionResponseModelJsonAdapter(moshi: Moshi) : JsonAdapter<VersionResponseModel>() {
  /**
   * selectName returns the position of a name in this list, so this order must match the when
   * branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("version", "message",
      "download_link")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "version")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * convert json to VersionResponseModel
   */
  override fun fromJson(reader: JsonReader): VersionResponseModel {
    var version: String? = null
    var message: String? = null
    var downloadLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for version fails here, while a missing version key fails later,
        // when the model is built.
        0 -> version = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("version", "version", reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> downloadLink = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys give -1 and are skipped together with their values, so extra fields in
          // the JSON are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return VersionResponseModel(
        version = version ?: throw Util.missingProperty("version", "version", reader),
        message = message,
        downloadLink = downloadLink
    )
  }

  /**
   * converts VersionResponseModel to json
   */
  override fun toJson(writer: JsonWriter, value: VersionResponseModel?) {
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

  /**
   * returns formatted to string get VersionResponseModel adapter
   */
  override fun toString(): String = buildString(42) {
  		append("GeneratedJsonAdapter(").append("VersionResponseModel").append(')')
  	}
}
