/*
 * Reads and writes NewServiceBodyDto as a JSON object whose eight snake_case names map to the
 * DTO's camelCase properties. One shared non-null String adapter serves the three required fields,
 * and one nullable String adapter serves the five optional ones. fromJson collects values in local
 * variables in any order and skips unknown names. It checks the three required fields only after
 * endObject, so a field that never appears is caught after the whole object is read. toJson writes
 * all eight names in declaration order.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NewServiceBodyDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NewServiceBodyDto>() {
  /**
   * A name's position in this list is the selectName index used by the when below, so reordering
   * the names means renumbering every branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "part_name", "model_part",
      "serviced_at", "price", "current_mileage", "mileage_when_replacing", "description")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "type")

  /**
   * The label names one property, but this same instance serves all five nullable fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "modelPart")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NewServiceBodyDto").append(')')
    }

  override fun fromJson(reader: JsonReader): NewServiceBodyDto {
    var type: String? = null
    var partName: String? = null
    var modelPart: String? = null
    var servicedAt: String? = null
    var price: String? = null
    var currentMileage: String? = null
    var mileageWhenReplacing: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for a required field throws at once; for example, {"type":null} fails before
        // any later field is read.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> partName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partName",
            "part_name", reader)
        // Optional fields accept null and simply stay null if their name never appears.
        2 -> modelPart = nullableStringAdapter.fromJson(reader)
        3 -> servicedAt = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("servicedAt",
            "serviced_at", reader)
        4 -> price = nullableStringAdapter.fromJson(reader)
        5 -> currentMileage = nullableStringAdapter.fromJson(reader)
        6 -> mileageWhenReplacing = nullableStringAdapter.fromJson(reader)
        7 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NewServiceBodyDto(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        partName = partName ?: throw Util.missingProperty("partName", "part_name", reader),
        modelPart = modelPart,
        servicedAt = servicedAt ?: throw Util.missingProperty("servicedAt", "serviced_at", reader),
        price = price,
        currentMileage = currentMileage,
        mileageWhenReplacing = mileageWhenReplacing,
        description = description
    )
  }

  /**
   * toJson rejects a null DTO; wrapping the adapter with nullSafe() allows null.
   */
  override fun toJson(writer: JsonWriter, value_: NewServiceBodyDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("part_name")
    stringAdapter.toJson(writer, value_.partName)
    writer.name("model_part")
    nullableStringAdapter.toJson(writer, value_.modelPart)
    writer.name("serviced_at")
    stringAdapter.toJson(writer, value_.servicedAt)
    writer.name("price")
    nullableStringAdapter.toJson(writer, value_.price)
    writer.name("current_mileage")
    nullableStringAdapter.toJson(writer, value_.currentMileage)
    writer.name("mileage_when_replacing")
    nullableStringAdapter.toJson(writer, value_.mileageWhenReplacing)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
