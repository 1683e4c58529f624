package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.data.model.ui.ServerButton
import ir.dorbenor.core.data.model.ui.ServerText

class UpgradeAppDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpgradeAppDto>() {
  /**
   * Indices 0 to 2 follow this name order, and the branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iconUrl", "title", "updateButton")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iconUrl")

  private val serverTextAdapter: JsonAdapter<ServerText> = moshi.adapter(ServerText::class.java,
      emptySet(), "title")

  private val serverButtonAdapter: JsonAdapter<ServerButton> =
      moshi.adapter(ServerButton::class.java, emptySet(), "updateButton")

  /**
   * Capacity 35 is 21 characters for "GeneratedJsonAdapter(", 13 for the type name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("UpgradeAppDto").append(')') }

  /**
   * All three fields are required. A JSON null fails immediately with unexpectedNull, and a
   * missing key fails after endObject with missingProperty.
   */
  override fun fromJson(reader: JsonReader): UpgradeAppDto {
    var iconUrl: String? = null
    var title: ServerText? = null
    var updateButton: ServerButton? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl",
          "iconUrl", reader)

        1 -> title = serverTextAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
          "title", reader)

        2 -> updateButton = serverButtonAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("updateButton", "updateButton", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpgradeAppDto(
      iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
      title = title ?: throw Util.missingProperty("title", "title", reader),
      updateButton = updateButton ?: throw
          Util.missingProperty("updateButton", "updateButton", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpgradeAppDto?) {
    // Null is rejected, so callers writing nullable values must use nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iconUrl")
    stringAdapter.toJson(writer, value_.iconUrl)
    writer.name("title")
    serverTextAdapter.toJson(writer, value_.title)
    writer.name("updateButton")
    serverButtonAdapter.toJson(writer, value_.updateButton)
    writer.endObject()
  }
}
