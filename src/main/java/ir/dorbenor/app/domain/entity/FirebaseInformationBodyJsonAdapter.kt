package ir.dorbenor.app.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for FirebaseInformationBody that maps snake_case JSON names to its properties.
 * package_name and meta are required; the other fields fall back to constructor defaults when
 * absent.
 */
public class FirebaseInformationBodyJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<FirebaseInformationBody>() {
  /**
   * Order matters: selectName returns an index into this list, and the when branches in fromJson
   * match on that index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fcm_token", "package_name",
      "metrix_user_id", "metrix_session_id", "metrix_session_number", "advertising_id", "meta")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "fcmToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "packageName")

  private val deviceMetaDataAdapter: JsonAdapter<DeviceMetaData> =
      moshi.adapter(DeviceMetaData::class.java, emptySet(), "meta")

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("FirebaseInformationBody").append(')') }

  /**
   * Caches the defaults constructor. Concurrent first calls may each look it up, and either result
   * works.
   */
  @Volatile
  private var constructorRef: Constructor<FirebaseInformationBody>? = null

  public override fun fromJson(reader: JsonReader): FirebaseInformationBody {
    var fcmToken: String? = null
    var packageName: String? = null
    var metrixUserId: String? = null
    var metrixSessionId: String? = null
    var metrixSessionNumber: String? = null
    var advertisingId: String? = null
    var meta: DeviceMetaData? = null
    // Each set bit marks a parameter that should take its default. Bits 1 and 6 stay set because
    // packageName and meta have no default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          fcmToken = nullableStringAdapter.fromJson(reader)
          // A present key clears its bit even when its value is null, so an explicit null
          // overrides the default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        // An explicit null for a required field fails here, while an absent one fails after
        // endObject.
        1 -> packageName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("packageName",
            "package_name", reader)
        2 -> {
          metrixUserId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          metrixSessionId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          metrixSessionNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          advertisingId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> meta = deviceMetaDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta",
            "meta", reader)
        else -> {
          // Unknown name, skip it.
        }
      }
    }
    reader.endObject()
    // 0xffffffc2 leaves only bit 1, bit 6 and higher bits set, so equality means all five optional
    // keys were present.
    if (mask0 == 0xffffffc2.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return FirebaseInformationBody(
          fcmToken = fcmToken,
          packageName = packageName ?: throw Util.missingProperty("packageName", "package_name",
              reader),
          metrixUserId = metrixUserId,
          metrixSessionId = metrixSessionId,
          metrixSessionNumber = metrixSessionNumber,
          advertisingId = advertisingId,
          meta = meta ?: throw Util.missingProperty("meta", "meta", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (using default arguments)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<FirebaseInformationBody> = this.constructorRef ?:
          FirebaseInformationBody::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, DeviceMetaData::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The trailing null fills the marker parameter of the synthetic constructor.
      return localConstructor.newInstance(
          fcmToken,
          packageName ?: throw Util.missingProperty("packageName", "package_name", reader),
          metrixUserId,
          metrixSessionId,
          metrixSessionNumber,
          advertisingId,
          meta ?: throw Util.missingProperty("meta", "meta", reader),
          mask0,
          null
      )
    }
  }

  /**
   * Every key is written, including nullable fields that hold null.
   */
  public override fun toJson(writer: JsonWriter, value_: FirebaseInformationBody?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fcm_token")
    nullableStringAdapter.toJson(writer, value_.fcmToken)
    writer.name("package_name")
    stringAdapter.toJson(writer, value_.packageName)
    writer.name("metrix_user_id")
    nullableStringAdapter.toJson(writer, value_.metrixUserId)
    writer.name("metrix_session_id")
    nullableStringAdapter.toJson(writer, value_.metrixSessionId)
    writer.name("metrix_session_number")
    nullableStringAdapter.toJson(writer, value_.metrixSessionNumber)
    writer.name("advertising_id")
    nullableStringAdapter.toJson(writer, value_.advertisingId)
    writer.name("meta")
    deviceMetaDataAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }
}
