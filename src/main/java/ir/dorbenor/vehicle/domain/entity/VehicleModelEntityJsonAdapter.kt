/*
 * Parses and writes VehicleModelEntity with four required JSON keys (id, title, vehicle_type_id
 * and vehicle_brand_id), all handled by two shared adapters. fromJson collects the values in any
 * order and checks them only after the object ends, so the entity is built once every key has been
 * seen. vehicleTypeName and vehicleBrandName are never read or written, so parsed entities always
 * keep their default null there.
 */
package ir.dorbenor.vehicle.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
public class VehicleModelEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleModelEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "vehicle_type_id",
      "vehicle_brand_id")

  /**
   * One Int adapter serves id, vehicle_type_id and vehicle_brand_id; the label passed here does
   * not affect which key it reads.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  @Volatile
  private var constructorRef: Constructor<VehicleModelEntity>? = null

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("VehicleModelEntity").append(')')
  }

  public override fun fromJson(reader: JsonReader): VehicleModelEntity {
      var id: Int? = null
      var title: String? = null
      var vehicleTypeId: Int? = null
      var vehicleBrandId: Int? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              0 -> {
                  // Each required branch rejects an explicit null at once, naming the Kotlin
                  // property first and the JSON key second.
                  id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                      reader)
              }
              1 -> {
                  title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                      "title", reader)
              }
              2 -> {
                  vehicleTypeId = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("vehicleTypeId", "vehicle_type_id", reader)
              }
              3 -> {
                  vehicleBrandId = intAdapter.fromJson(reader) ?: throw
                      Util.unexpectedNull("vehicleBrandId", "vehicle_brand_id", reader)
              }
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      // Missing keys are checked in constructor argument order, so for {"id":1,"title":"Car"} the
      // error names vehicleTypeId rather than vehicleBrandId, because that check comes first.
      return VehicleModelEntity(
          id = id ?: throw Util.missingProperty("id", "id", reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          vehicleTypeId = vehicleTypeId ?: throw Util.missingProperty("vehicleTypeId",
              "vehicle_type_id", reader),
          vehicleBrandId = vehicleBrandId ?: throw Util.missingProperty("vehicleBrandId",
              "vehicle_brand_id", reader),
      )
  }

  public override fun toJson(writer: JsonWriter, `value`: VehicleModelEntity?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      // Only the four JSON keys are written, so a value built with vehicleTypeName or
      // vehicleBrandName set loses those names when written and read back.
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, value.id)
      writer.name("title")
      stringAdapter.toJson(writer, value.title)
      writer.name("vehicle_type_id")
      intAdapter.toJson(writer, value.vehicleTypeId)
      writer.name("vehicle_brand_id")
      intAdapter.toJson(writer, value.vehicleBrandId)

      writer.endObject()
  }
}
