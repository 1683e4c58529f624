/*
 * Converts CarProfileDetailDto to and from JSON by passing the "header" and "body" objects to
 * adapters that are fetched from Moshi once, at construction. fromJson scans the object's names in
 * any order and keeps the last value seen for each key. It builds the DTO only after the whole
 * object is consumed, so a missing or null key fails with a Moshi exception rather than producing
 * a partial object. toJson writes the two keys in a fixed order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CarProfileDetailDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CarProfileDetailDto>() {
  /**
   * The index order here fixes what selectName returns: 0 is header, 1 is body, and -1 is any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("header", "body")

  private val serviceHeaderDtoAdapter: JsonAdapter<ServiceHeaderDto> =
      moshi.adapter<ServiceHeaderDto>(ServiceHeaderDto::class.java, emptySet(), "header")

  private val serviceBodyDtoAdapter: JsonAdapter<ServiceBodyDto> =
      moshi.adapter<ServiceBodyDto>(ServiceBodyDto::class.java, emptySet(), "body")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CarProfileDetailDto").append(')')
    }

  override fun fromJson(reader: JsonReader): CarProfileDetailDto {
    var header: ServiceHeaderDto? = null
    var body: ServiceBodyDto? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> header = serviceHeaderDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_",
            "header", reader)
        1 -> body = serviceBodyDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CarProfileDetailDto(
        header = header ?: throw Util.missingProperty("header_", "header", reader),
        body = body ?: throw Util.missingProperty("body", "body", reader)
    )
  }

  /**
   * A null value is rejected; wrapping this adapter with nullSafe() allows null.
   */
  override fun toJson(writer: JsonWriter, value_: CarProfileDetailDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("header")
    serviceHeaderDtoAdapter.toJson(writer, value_.header)
    writer.name("body")
    serviceBodyDtoAdapter.toJson(writer, value_.body)
    writer.endObject()
  }
}
