/*
 * Converts ServiceTypeItemDto to and from JSON with Moshi, delegating each field to a child
 * adapter fetched from the Moshi instance at construction. fromJson reads the fields in any order
 * into locals, skips unknown keys, and then requires every non-null property that has no default.
 * Because isSelected has a default, a bit mask records whether it was read. When it was, the plain
 * constructor runs. Otherwise the Kotlin synthetic defaults constructor is looked up by
 * reflection, cached in constructorRef, and called with the mask. toJson writes every field in
 * declaration order and rejects a null value.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto
import java.lang.reflect.Constructor

class ServiceTypeItemDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ServiceTypeItemDto>() {
  /**
   * selectName returns the index in this list, so its order must match the numbered branches in
   * fromJson; keys not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "type", "isSelected",
      "title", "backgroundColor", "iconUrl", "defaultBorderColor", "selectedBorderColor", "statusBar",
      "formItems")

  /**
   * The boxed Integer type lets the adapter yield null, so serviceId accepts JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "serviceId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isSelected")

  private val textDtoAdapter: JsonAdapter<TextDto> = moshi.adapter(TextDto::class.java,
      emptySet(), "title")

  private val nullableServiceStatusDtoAdapter: JsonAdapter<ServiceStatusDto?> =
      moshi.adapter(ServiceStatusDto::class.java, emptySet(), "statusBar")

  /**
   * Built from the parameterized type List<FormItemDto>; each element is parsed by Moshi's adapter
   * for FormItemDto.
   */
  private val listOfFormItemDtoAdapter: JsonAdapter<List<FormItemDto>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FormItemDto::class.java),
      emptySet(), "formItems")

  @Volatile
  private var constructorRef: Constructor<ServiceTypeItemDto>? = null

  override fun fromJson(reader: JsonReader): ServiceTypeItemDto {
    var serviceId: Int? = null
    var type: String? = null
    // false here is only a placeholder on the reflective path, where bit 2 of the mask stays set
    // and the constructor applies its own default.
    var isSelected: Boolean? = false
    var title: TextDto? = null
    var backgroundColor: String? = null
    var iconUrl: String? = null
    var defaultBorderColor: String? = null
    var selectedBorderColor: String? = null
    var statusBar: ServiceStatusDto? = null
    var formItems: List<FormItemDto>? = null
    // All 32 bits start set, and bit n stands for constructor parameter n. Only isSelected,
    // parameter 2, is ever cleared, giving 0xFFFFFFFB, or -5, once it is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check, so an explicit JSON null and an absent key both leave serviceId
        // null.
        0 -> serviceId = nullableIntAdapter.fromJson(reader)

        1 -> type = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("type", "type", reader)

        2 -> {
          // An explicit JSON null throws here instead of falling back to the default false.
          isSelected = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("isSelected", "isSelected", reader)
          // $mask is inverted.
          mask0 = mask0 and 0x00000004.inv()
        }

        3 -> title = textDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)

        4 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("backgroundColor", "backgroundColor", reader)

        5 -> iconUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("iconUrl", "iconUrl", reader)

        6 -> defaultBorderColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("defaultBorderColor", "defaultBorderColor", reader)

        7 -> selectedBorderColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("selectedBorderColor", "selectedBorderColor", reader)

        // Like serviceId, a JSON null or an absent key both give a null statusBar.
        8 -> statusBar = nullableServiceStatusDtoAdapter.fromJson(reader)

        9 -> formItems = listOfFormItemDtoAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("formItems", "formItems", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with isSelected in the input, mask0 is -1 with bit 2 cleared, that is -5, which
    // matches and avoids reflection. Without it, mask0 stays -1 and the else branch runs.
    if (mask0 == 0xfffffffb.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ServiceTypeItemDto(
          serviceId = serviceId,
          type = type ?: throw Util.missingProperty("type", "type", reader),
          isSelected = isSelected as Boolean,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          backgroundColor = backgroundColor ?: throw
              Util.missingProperty("backgroundColor", "backgroundColor", reader),
          iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
          defaultBorderColor = defaultBorderColor ?: throw
              Util.missingProperty("defaultBorderColor", "defaultBorderColor", reader),
          selectedBorderColor = selectedBorderColor ?: throw
              Util.missingProperty("selectedBorderColor", "selectedBorderColor", reader),
          statusBar = statusBar,
          formItems = formItems ?: throw Util.missingProperty("formItems", "formItems", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default mask parameters)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ServiceTypeItemDto::class.java.getDeclaredConstructor(Int::class.javaObjectType,
          String::class.java, Boolean::class.javaPrimitiveType, TextDto::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          ServiceStatusDto::class.java, List::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each required argument is checked while the argument list is built, so a missing field
      // throws before the constructor is invoked. The trailing mask0 and null fill the synthetic
      // mask and marker parameters.
      return localConstructor.newInstance(serviceId,
          type ?: throw Util.missingProperty("type", "type", reader), isSelected,
          title ?: throw Util.missingProperty("title", "title", reader),
          backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor",
              reader),
          iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
          defaultBorderColor ?: throw Util.missingProperty("defaultBorderColor",
              "defaultBorderColor", reader),
          selectedBorderColor ?: throw Util.missingProperty("selectedBorderColor",
              "selectedBorderColor", reader),
          statusBar,
          formItems ?: throw Util.missingProperty("formItems", "formItems", reader),
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ServiceTypeItemDto?) {
    // Wrapping this adapter with nullSafe writes JSON null for a null value instead of reaching
    // this throw.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null serviceId or statusBar is written as JSON null or dropped, depending on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("serviceId")
    nullableIntAdapter.toJson(writer, value_.serviceId)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("isSelected")
    booleanAdapter.toJson(writer, value_.isSelected)
    writer.name("title")
    textDtoAdapter.toJson(writer, value_.title)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("defaultBorderColor")
    stringAdapter.toJson(writer, value_.defaultBorderColor)
    writer.name("selectedBorderColor")
    stringAdapter.toJson(writer, value_.selectedBorderColor)
    writer.name("statusBar")
    nullableServiceStatusDtoAdapter.toJson(writer, value_.statusBar)
    writer.name("formItems")
    listOfFormItemDtoAdapter.toJson(writer, value_.formItems)
    writer.endObject()
  }

  /**
   * Capacity 40 equals the length of the built text: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ServiceTypeItemDto").append(')') }
}
