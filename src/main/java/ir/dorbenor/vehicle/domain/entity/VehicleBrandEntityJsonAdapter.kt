/*
 * Converts VehicleBrandEntity to and from a JSON object with the keys id, title and logo, passing
 * each value to a per-type adapter taken from the Moshi instance given to the constructor.
 * fromJson collects the fields into locals in whatever key order they arrive and builds the entity
 * only after the object closes, while toJson writes the three keys in a fixed order.
 */
package ir.dorbenor.vehicle.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
public class VehicleBrandEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleBrandEntity>() {
  /**
   * Positions here are the indices selectName returns, so 0 is id, 1 is title and 2 is logo;
   * reordering this list without changing the when branches in fromJson would put values into the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "logo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "logo")

  /**
   * The capacity of 40 is the exact length of the result: 21 characters for the prefix with its
   * opening parenthesis, 18 for the class name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VehicleBrandEntity").append(')')
  }

  public override fun fromJson(reader: JsonReader): VehicleBrandEntity {
      var id: Int? = null
      var title: String? = null
      var logo: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // An explicit JSON null for id or title fails here with unexpectedNull, while a key
              // that never appears fails later with missingProperty; a repeated key overwrites the
              // earlier value.
              0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                  reader)

              1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                  "title", reader)

              // logo accepts null, so an explicit null and an absent key both leave it null.
              2 -> logo = nullableStringAdapter.fromJson(reader)

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return VehicleBrandEntity(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          logo = logo,
      )
  }

  public override fun toJson(writer: JsonWriter, `value`: VehicleBrandEntity?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value.id)
      writer.name("title")
      stringAdapter.toJson(writer, value.title)
      writer.name("logo")
      nullableStringAdapter.toJson(writer, value.logo)

      writer.endObject()
  }
}
