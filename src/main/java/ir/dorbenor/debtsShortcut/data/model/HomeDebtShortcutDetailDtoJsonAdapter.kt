/*
 * Reads and writes HomeDebtShortcutDetailDto as a JSON object with optional "text" and "style"
 * keys, using one Moshi adapter per value type. fromJson records in a bit mask which keys
 * appeared, then calls either the plain constructor or a reflectively found defaults constructor
 * that is cached in constructorRef. toJson always writes both keys in fixed order.
 */
package ir.dorbenor.debtsShortcut.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeDebtShortcutDetailDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeDebtShortcutDetailDto>() {
  /**
   * selectName returns the index in this list, so 0 means text and 1 means style in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "style")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableHomeDebtShortcutStyleDtoAdapter:
      JsonAdapter<HomeDebtShortcutStyleDto?> = moshi.adapter(HomeDebtShortcutStyleDto::class.java,
      emptySet(), "style")

  @Volatile
  private var constructorRef: Constructor<HomeDebtShortcutDetailDto>? = null

  override fun fromJson(reader: JsonReader): HomeDebtShortcutDetailDto {
    var text: String? = null
    var style: HomeDebtShortcutStyleDto? = null
    // Starts with every bit set. Reading text clears bit 0 and reading style clears bit 1, even
    // when the JSON value is null, so an explicit null is passed on rather than replaced by a
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          style = nullableHomeDebtShortcutStyleDtoAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both keys read gives 0xfffffffc. With only text present the mask is 0xfffffffe, bit 1 is
    // still set, and the defaults constructor below fills style with its declared default.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HomeDebtShortcutDetailDto(
          text = text,
          style = style
      )
    }
    // Reflectively invoke the synthetic defaults constructor (which applies optional defaults)
    val localConstructor: Constructor<HomeDebtShortcutDetailDto> = this.constructorRef ?:
        HomeDebtShortcutDetailDto::class.java.getDeclaredConstructor(String::class.java,
        HomeDebtShortcutStyleDto::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, and each set bit in mask0 tells the
    // constructor to use that parameter's default.
    return localConstructor.newInstance(
        text,
        style,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeDebtShortcutDetailDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("style")
    nullableHomeDebtShortcutStyleDtoAdapter.toJson(writer, value_.style)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("HomeDebtShortcutDetailDto").append(')') }
}
