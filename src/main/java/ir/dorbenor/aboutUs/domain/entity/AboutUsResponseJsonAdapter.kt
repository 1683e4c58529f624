/*
 * Converts AboutUsResponse to and from a JSON object with Moshi. fromJson reads each name, matches
 * it against options by index, and decodes the value with the shared string adapter into a
 * nullable local. It builds the response only after endObject, so all three keys must be present.
 * toJson writes the same three keys in a fixed order.
 */
package ir.dorbenor.aboutUs.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AboutUsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AboutUsResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("about_us", "terms_url",
      "privacy_policy")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "aboutUs")

  public override fun fromJson(reader: JsonReader): AboutUsResponse {
    var aboutUs: String? = null
    var termsUrl: String? = null
    var privacyPolicy: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options (0 about_us, 1 terms_url, 2 privacy_policy),
      // or -1 for any other key; a repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here instead of leaving the field unset.
        0 ->
            aboutUs = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("aboutUs",
                "about_us", reader)
        1 ->
            termsUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termsUrl",
                "terms_url", reader)
        2 ->
            privacyPolicy = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("privacyPolicy", "privacy_policy", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key never seen leaves its local null and throws missingProperty; for example,
    // {"about_us":"x"} fails on termsUrl.
    return AboutUsResponse(
        aboutUs = aboutUs ?: throw Util.missingProperty("aboutUs", "about_us", reader),
        termsUrl = termsUrl ?: throw Util.missingProperty("termsUrl", "terms_url", reader),
        privacyPolicy = privacyPolicy ?: throw Util.missingProperty("privacyPolicy",
            "privacy_policy", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: AboutUsResponse?) {
    // A null value throws rather than writing a JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("about_us")
    stringAdapter.toJson(writer, value.aboutUs)
    writer.name("terms_url")
    stringAdapter.toJson(writer, value.termsUrl)
    writer.name("privacy_policy")
    stringAdapter.toJson(writer, value.privacyPolicy)
    writer.endObject()
  }

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("AboutUsResponse").append(')') }
}
