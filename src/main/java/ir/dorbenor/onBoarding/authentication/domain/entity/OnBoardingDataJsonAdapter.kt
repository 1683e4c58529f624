/*
 * Converts OnBoardingData to and from JSON while keeping the Kotlin default for showOnBoarding
 * when the key is absent. fromJson records in a bit mask whether the key was read. If it was, the
 * primary constructor is called directly. Otherwise a constructor that takes the mask is looked up
 * by reflection once, cached, and left to apply the default.
 */
package ir.dorbenor.onBoarding.authentication.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class OnBoardingDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<OnBoardingData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("show_on_boarding")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "showOnBoarding")

  /**
   * Marked volatile so that a constructor cached by one thread is visible to others; if two
   * threads race, they only repeat the lookup.
   */
  @Volatile
  private var constructorRef: Constructor<OnBoardingData>? = null

  public override fun fromJson(reader: JsonReader): OnBoardingData {
    var showOnBoarding: Boolean? = false
    // All bits set means the parameter still wants its default; bit 0 stands for showOnBoarding.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          showOnBoarding = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("showOnBoarding", "show_on_boarding", reader)
          // Clearing bit 0 turns -1 into -2 (0xfffffffe), marking the value as supplied.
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
    if (mask0 == 0xfffffffe.toInt()) {
      return OnBoardingData(
          showOnBoarding = showOnBoarding!!
      )
    } else {
      // The extra Int and marker parameters fit Kotlin's default-arguments constructor; with bit 0
      // still set, it ignores the passed false and applies the declared default.
      val localConstructor: Constructor<OnBoardingData> = this.constructorRef ?:
          OnBoardingData::class.java.getDeclaredConstructor(Boolean::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      return localConstructor.newInstance(
          showOnBoarding,
          mask0,
          null
      )
    }
  }

  public override fun toJson(writer: JsonWriter, value_: OnBoardingData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("show_on_boarding")
    booleanAdapter.toJson(writer, value_.showOnBoarding)
    writer.endObject()
  }

  public override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("OnBoardingData").append(')')
  }
}
