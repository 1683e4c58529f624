/*
 * Reads and writes a response object with a single "data" key that holds a list of Data, using
 * Moshi's streaming reader and writer. Decoding walks the object's names, hands the "data" value
 * to a nested list adapter, and skips every other key. It throws if "data" is absent or null.
 * Encoding rejects a null value and writes exactly one "data" entry.
 */
package ir.dorbenor.policePenalty.domain.entity.previousInquiry

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

public class PolicePenaltyPreviousInquiryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PolicePenaltyPreviousInquiryResponse>() {
  /**
   * selectName returns 0 when the next name is "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  /**
   * Built once per adapter from the given Moshi with no qualifier annotations, and reused for both
   * reading and writing.
   */
  private val listOfDataAdapter: JsonAdapter<List<Data>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Data::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): PolicePenaltyPreviousInquiryResponse {
    // Stays null until a "data" key is read, which lets the check after endObject tell a missing
    // key apart.
    var data_: List<Data>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once. If "data" appears twice, the later value
        // overwrites the earlier one.
        0 -> data_ = listOfDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point with data_ still null means the key never appeared, so the result always
    // carries a non-null list.
    return PolicePenaltyPreviousInquiryResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PolicePenaltyPreviousInquiryResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  public override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("PolicePenaltyPreviousInquiryResponse").append(')')
    }
}
