/*
 * Reads and writes TokenBody as a JSON object holding a single sub key. fromJson walks the
 * object's keys, matching sub at option index 0 and skipping any other key together with its
 * value. A null sub and a missing sub both throw, so every result has a non-null sub. toJson
 * writes the one key and rejects a null TokenBody.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TokenBodyJsonAdapter : JsonAdapter<TokenBody> {
  private val options: Options = Options.of("sub")

  private val stringAdapter: JsonAdapter<String>

  constructor(moshi: Moshi) {
    stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "sub")
  }

  public override fun fromJson(reader: JsonReader): TokenBody {
    var sub: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated sub key overwrites the earlier value, so the last one wins.
          sub = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("sub", "sub", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TokenBody(
      sub = sub ?: throw Util.missingProperty("sub", "sub", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TokenBody?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sub")
    stringAdapter.toJson(writer, value_.sub)
    writer.endObject()
  }

  public override fun toString(): String {
    var result = "GeneratedJsonAdapter(" + "TokenBody" + ")"
    return result
  }
}
