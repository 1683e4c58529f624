package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MissionOnBoardingDtoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MissionOnBoardingDto>() {
  /**
   * Option indices 0 to 3 follow this name order, and the branches in fromJson rely on it, so
   * reordering names means renumbering them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalMissionsCount",
      "remainingMissionsCount", "completedMissionsCount", "hintText")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalMissionsCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "hintText")

  /**
   * Capacity 42 fits the result exactly: 21 characters for "GeneratedJsonAdapter(", 20 for the
   * type name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MissionOnBoardingDto").append(')') }

  override fun fromJson(reader: JsonReader): MissionOnBoardingDto {
    // A null local means the key has not been seen yet. An absent count throws missingProperty
    // after the loop, while an explicit JSON null throws unexpectedNull at once.
    var totalMissionsCount: Int? = null
    var remainingMissionsCount: Int? = null
    var completedMissionsCount: Int? = null
    var hintText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites its earlier value, so the last one wins.
      when (reader.selectName(options)) {
        0 -> totalMissionsCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("totalMissionsCount", "totalMissionsCount", reader)
        1 -> remainingMissionsCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("remainingMissionsCount", "remainingMissionsCount", reader)
        2 -> completedMissionsCount = intAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("completedMissionsCount", "completedMissionsCount", reader)
        // hintText may be absent or null, and both leave it null without error.
        3 -> hintText = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MissionOnBoardingDto(
        totalMissionsCount = totalMissionsCount ?: throw Util.missingProperty("totalMissionsCount",
            "totalMissionsCount", reader),
        remainingMissionsCount = remainingMissionsCount ?:
            throw Util.missingProperty("remainingMissionsCount", "remainingMissionsCount", reader),
        completedMissionsCount = completedMissionsCount ?:
            throw Util.missingProperty("completedMissionsCount", "completedMissionsCount", reader),
        hintText = hintText,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MissionOnBoardingDto?) {
    if (value_ == null) {
      // Null is rejected here, and nullable values need a nullSafe wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalMissionsCount")
    intAdapter.toJson(writer, value_.totalMissionsCount)
    writer.name("remainingMissionsCount")
    intAdapter.toJson(writer, value_.remainingMissionsCount)
    writer.name("completedMissionsCount")
    intAdapter.toJson(writer, value_.completedMissionsCount)
    writer.name("hintText")
    nullableStringAdapter.toJson(writer, value_.hintText)
    writer.endObject()
  }
}
