/*
 * Converts WebEngageCTAModel to and from a JSON object with the single key actionLink. fromJson
 * skips unknown keys and throws a JsonDataException both for an explicit null and for a missing
 * actionLink, while toJson throws when given a null model.
 */
package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WebEngageCTAModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<WebEngageCTAModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("actionLink")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "actionLink")

  override fun fromJson(reader: JsonReader): WebEngageCTAModel {
    var actionLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value fails here, at its key, instead of later as missing; when the key repeats,
        // the last value wins.
        0 -> actionLink = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("actionLink", "actionLink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // actionLink is still null here only when the key never appeared, as in {"other":1}.
    return WebEngageCTAModel(
        actionLink = actionLink ?: throw Util.missingProperty("actionLink", "actionLink", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebEngageCTAModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("actionLink")
    stringAdapter.toJson(writer, value_.actionLink)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(WebEngageCTAModel)"
}
