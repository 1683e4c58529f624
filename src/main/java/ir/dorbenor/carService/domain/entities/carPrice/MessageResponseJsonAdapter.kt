/*
 * Reads and writes MessageResponse as a JSON object with one optional "message" key. fromJson
 * records in a bit mask whether the key appeared. If it did, the primary constructor is called
 * directly. Otherwise a reflective constructor that applies the declared default is used, and it
 * is cached in constructorRef for later calls.
 */
package ir.dorbenor.carService.domain.entities.carPrice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MessageResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "message")

  /**
   * Volatile, so a constructor cached on one thread is visible to others. Two threads racing here
   * would only repeat the same lookup.
   */
  @Volatile
  private var constructorRef: Constructor<MessageResponse>? = null

  public override fun fromJson(reader: JsonReader): MessageResponse {
    var message: String? = null
    // All bits start set. Bit 0 is cleared once "message" is read, even when its value is JSON
    // null.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // Null is accepted here because the property is nullable.
          message = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffe means only bit 0 was cleared, so every parameter was supplied and no default is
    // needed. For example, {"message":"ok"} takes this path and {} does not.
    if (mask0 == 0xfffffffe.toInt()) {
      return MessageResponse(
          message = message
      )
    }
    val localConstructor: Constructor<MessageResponse>? = this.constructorRef
    val constructorToUse: Constructor<MessageResponse> =
        if (localConstructor == null) {
          // This is the Kotlin synthetic constructor that takes the message, a mask of parameters
          // to default, and a trailing marker argument.
          val constructor = MessageResponse::class.java.getDeclaredConstructor(String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
          this.constructorRef = constructor
          constructor
        } else {
          localConstructor
        }
    // When mask0 is still -1, bit 0 is set, so the constructor applies message's default instead
    // of the null passed here.
    return constructorToUse.newInstance(
        message,
        mask0,
        null)
  }

  public override fun toJson(writer: JsonWriter, value_: MessageResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }

  /**
   * The capacity 37 equals the length of "GeneratedJsonAdapter(MessageResponse)".
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("MessageResponse").append(')') }
}
