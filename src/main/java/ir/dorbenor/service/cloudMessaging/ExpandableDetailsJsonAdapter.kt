/*
 * Converts ExpandableDetails to and from a JSON object with the keys image, ratingScale, style and
 * message. fromJson reads keys in any order, skips unknown ones and tracks in a bit mask whether
 * style appeared, so a missing style falls back to the class default while an explicit null stays
 * null. toJson writes all four keys in a fixed order and refuses a null model.
 */
package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ExpandableDetailsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExpandableDetails>() {
  /**
   * The order of these names fixes the indices 0 to 3 that selectName returns in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("image", "ratingScale", "style",
      "message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "image")

  /**
   * The boxed Integer type lets a JSON null become a null ratingScale instead of failing.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "ratingScale")

  @Volatile
  private var constructorRef: Constructor<ExpandableDetails>? = null

  override fun fromJson(reader: JsonReader): ExpandableDetails {
    var image: String? = null
    var ratingScale: Int? = null
    var style: String? = null
    var message: String? = null
    // Bits still set mark parameters that take their default value
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> image = nullableStringAdapter.fromJson(reader)
        1 -> ratingScale = nullableIntAdapter.fromJson(reader)
        2 -> {
          style = nullableStringAdapter.fromJson(reader)
          // Clears bit 2, the position of style among the constructor parameters, so -1 becomes
          // -5, that is ~4, once style is read.
          mask0 = mask0 and (1 shl 2).inv()
        }
        3 -> message = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Equal only when style was read; then the normal constructor takes style as found, even null,
    // so {"style":null} yields a null style.
    if (mask0 == (1 shl 2).inv()) {
      return ExpandableDetails(
          image = image,
          ratingScale = ratingScale,
          style = style,
          message = message
      )
    } else {
      // Kotlin's extra constructor for default arguments takes the mask and a marker; it is looked
      // up reflectively once and cached in the volatile field, and a race between first calls only
      // repeats the lookup.
      val localConstructor: Constructor<ExpandableDetails> = this.constructorRef
          ?: ExpandableDetails::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaObjectType, String::class.java, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // With bit 2 still set, as for {"image":"a"}, this constructor ignores the passed null style
      // and uses "BIG_PICTURE".
      return localConstructor.newInstance(
          image,
          ratingScale,
          style,
          message,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ExpandableDetails?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image")
    nullableStringAdapter.toJson(writer, value_.image)
    writer.name("ratingScale")
    nullableIntAdapter.toJson(writer, value_.ratingScale)
    writer.name("style")
    nullableStringAdapter.toJson(writer, value_.style)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ExpandableDetails)"
}
