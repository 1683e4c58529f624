/*
 * Converts a banner response between a JSON object and BannerResponseDto with Moshi. The
 * constructor gets delegate adapters for Int, String and List<BannerItemDto> from the given Moshi
 * once. fromJson accepts the keys in any order, skips unknown ones, and requires all four fields
 * to be present and non-null. toJson writes height, id, items and width in that order.
 */
package ir.dorbenor.home.domain.entity.banner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class BannerResponseDtoJsonAdapter(moshi: Moshi) : JsonAdapter<BannerResponseDto>() {
  /**
   * The indices 0 to 3 of these names must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("height", "id", "items", "width")

  /**
   * The primitive int type is used here, and height and width share this single adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "height")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  /**
   * The parameterized List type makes Moshi supply a list adapter that hands each element to
   * whatever adapter it resolves for BannerItemDto.
   */
  private val listOfBannerItemDtoAdapter: JsonAdapter<List<BannerItemDto>> =
      moshi.adapter<List<BannerItemDto>>(Types.newParameterizedType(List::class.java,
      BannerItemDto::class.java), emptySet(), "items")

  /**
   * The capacity 39 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(",
   * 17 for "BannerResponseDto" and 1 for ")".
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("BannerResponseDto").append(')') }

  public override fun fromJson(reader: JsonReader): BannerResponseDto {
    // These locals remain null until their key is read, which lets the final step tell which keys
    // were missing.
    var height: Int? = null
    var id: String? = null
    var items: List<BannerItemDto>? = null
    var width: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here with unexpectedNull, which is a different error from
          // an absent key.
          height = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("height",
              "height", reader)
        }
        1 -> {
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        2 -> {
          items = listOfBannerItemDtoAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("items", "items", reader)
        }
        3 -> {
          width = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("width", "width",
              reader)
        }
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"id":"a","items":[],"width":3} closes without error but then throws
    // missingProperty for height.
    return BannerResponseDto(
        height = height ?: throw Util.missingProperty("height", "height", reader),
        id = id ?: throw Util.missingProperty("id", "id", reader),
        items = items ?: throw Util.missingProperty("items", "items", reader),
        width = width ?: throw Util.missingProperty("width", "width", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: BannerResponseDto?) {
    // A null value is rejected, so callers need nullSafe() to write JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("height")
    intAdapter.toJson(writer, value_.height)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("items")
    listOfBannerItemDtoAdapter.toJson(writer, value_.items)
    writer.name("width")
    intAdapter.toJson(writer, value_.width)
    writer.endObject()
  }
}
