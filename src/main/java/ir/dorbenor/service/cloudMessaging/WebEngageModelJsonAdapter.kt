/*
 * Converts WebEngageModel to and from JSON with Moshi. Reading matches each key against options,
 * passes the value to a per-type adapter, and checks the required fields after the object closes.
 * Writing emits all four keys in a fixed order. The delegate adapters are built once from the
 * Moshi instance in the constructor, and the string adapter serves both title and message.
 */
package ir.dorbenor.service.cloudMessaging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [WebEngageModel].
 */
class WebEngageModelJsonAdapter(moshi: Moshi) : JsonAdapter<WebEngageModel>() {
  /**
   * selectName returns the position of a key in this list, so the 0 to 3 branches in fromJson must
   * stay in the same order.
   */
  private val options = JsonReader.Options.of(
      "cta",
      "title",
      "message",
      "expandableDetails",
  )

  private val webEngageCTAModelAdapter: JsonAdapter<WebEngageCTAModel> =
      moshi.adapter(WebEngageCTAModel::class.java, emptySet(), "cta")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "title")

  private val nullableExpandableDetailsAdapter: JsonAdapter<ExpandableDetails?> =
      moshi.adapter(ExpandableDetails::class.java, emptySet(), "expandableDetails")

  /**
   * A cta, title or message that is present but null fails at once with unexpectedNull. One that
   * never appears fails after endObject with missingProperty. expandableDetails may be null or
   * absent.
   */
  override fun fromJson(reader: JsonReader): WebEngageModel {
    var cta: WebEngageCTAModel? = null
    var title: String? = null
    var message: String? = null
    var expandableDetails: ExpandableDetails? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cta = webEngageCTAModelAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("cta", "cta", reader)
        1 -> title = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        2 -> message = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("message", "message", reader)
        3 -> expandableDetails = nullableExpandableDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown keys are skipped, so extra fields in the payload do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    return WebEngageModel(
        cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        message = message ?: throw Util.missingProperty("message", "message", reader),
        expandableDetails = expandableDetails,
    )
  }

  override fun toJson(writer: JsonWriter, value_: WebEngageModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cta")
    webEngageCTAModelAdapter.toJson(writer, value_.cta)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("expandableDetails")
    nullableExpandableDetailsAdapter.toJson(writer, value_.expandableDetails)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("WebEngageModel").append(')')
  }
}
