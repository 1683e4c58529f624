/*
 * Reads and writes HomeDebtShortcutStyleDto as a JSON object with a single optional "color" key.
 * fromJson tracks in a one-bit mask whether color appeared. It calls the constructor directly when
 * color was read, and otherwise calls a reflectively found defaults constructor cached in
 * constructorRef. toJson always writes the color key.
 */
package ir.dorbenor.debtsShortcut.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class HomeDebtShortcutStyleDtoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HomeDebtShortcutStyleDto>() {
  private val options: JsonReader.Options = JsonReader.Options.of("color")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "color")

  /**
   * This field is filled on the first call that needs the defaults constructor, so later calls
   * skip the reflective lookup.
   */
  @Volatile
  private var constructorRef: Constructor<HomeDebtShortcutStyleDto>? = null

  override fun fromJson(reader: JsonReader): HomeDebtShortcutStyleDto {
    var color: String? = null
    // Bit 0 set means color was absent. Reading color, even as a JSON null, clears that bit and
    // gives 0xfffffffe.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          color = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means color was read, so its value, possibly null, goes straight to the
    // constructor.
    if (mask0 == 0xfffffffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return HomeDebtShortcutStyleDto(
          color = color
      )
    }
    // Reflectively invoke the synthetic defaults constructor (which applies optional defaults)
    val localConstructor: Constructor<HomeDebtShortcutStyleDto> = this.constructorRef ?:
        HomeDebtShortcutStyleDto::class.java.getDeclaredConstructor(String::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    // Only reached when color is absent and mask0 is still -1, so the default null is applied, the
    // same result a JSON null gives.
    return localConstructor.newInstance(
        color,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value_: HomeDebtShortcutStyleDto?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color")
    nullableStringAdapter.toJson(writer, value_.color)
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("HomeDebtShortcutStyleDto").append(')') }
}
