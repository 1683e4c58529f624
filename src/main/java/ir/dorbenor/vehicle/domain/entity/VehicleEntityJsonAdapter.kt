/*
 * Reads and writes VehicleEntity as a JSON object of three lists, each handled by a list adapter
 * that the Moshi instance resolves for its element type. Every field is nullable, so fromJson has
 * no required-key checks: an empty object {} yields an entity whose three lists are all null. Keys
 * that are not in the options list are skipped together with their values.
 */
package ir.dorbenor.vehicle.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
@OptIn(ExperimentalStdlibApi::class)
public class VehicleEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VehicleEntity>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is types, 1 is brands and 2 is
   * models.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vehicle_types", "vehicle_brands",
      "vehicle_models")

  /**
   * Types.newParameterizedType builds the List<VehicleTypeEntity> type, so Moshi returns an
   * adapter for the list that also converts its elements; the last argument names the property
   * this adapter serves.
   */
  private val nullableListOfVehicleTypeEntityAdapter: JsonAdapter<List<VehicleTypeEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VehicleTypeEntity::class.java),
      emptySet(), "vehicleTypes")

  private val nullableListOfVehicleBrandEntityAdapter: JsonAdapter<List<VehicleBrandEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VehicleBrandEntity::class.java),
      emptySet(), "vehicleBrands")

  private val nullableListOfVehicleModelEntityAdapter: JsonAdapter<List<VehicleModelEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, VehicleModelEntity::class.java),
      emptySet(), "vehicleModels")

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("VehicleEntity").append(')')
  }

  public override fun fromJson(reader: JsonReader): VehicleEntity {
      var vehicleTypes: List<VehicleTypeEntity>? = null
      var vehicleBrands: List<VehicleBrandEntity>? = null
      var vehicleModels: List<VehicleModelEntity>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              // Missing, null and repeated keys need no special handling: the last value read
              // wins, and an explicit null leaves the list null.
              0 -> vehicleTypes = nullableListOfVehicleTypeEntityAdapter.fromJson(reader)

              1 -> vehicleBrands = nullableListOfVehicleBrandEntityAdapter.fromJson(reader)

              2 -> vehicleModels = nullableListOfVehicleModelEntityAdapter.fromJson(reader)

              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
          }
      }
      reader.endObject()
      return VehicleEntity(
          vehicleTypes = vehicleTypes,
          vehicleBrands = vehicleBrands,
          vehicleModels = vehicleModels,
      )
  }

  public override fun toJson(writer: JsonWriter, `value`: VehicleEntity?) {
      if (value == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }

      // All three names are always written; for a null list, whether the key appears with a null
      // value or is dropped depends on the writer's serializeNulls setting.
      writer.beginObject()
      writer.name("vehicle_types")
      nullableListOfVehicleTypeEntityAdapter.toJson(writer, value.vehicleTypes)
      writer.name("vehicle_brands")
      nullableListOfVehicleBrandEntityAdapter.toJson(writer, value.vehicleBrands)
      writer.name("vehicle_models")
      nullableListOfVehicleModelEntityAdapter.toJson(writer, value.vehicleModels)

      writer.endObject()
  }
}
