/*
 * Converts DeviceMetaData to and from a JSON object for Moshi. fromJson walks the object's keys
 * and matches each one against a fixed name table by index. It decodes each value with a shared
 * String or Int adapter into a nullable local. Only after the object closes does it check that all
 * thirteen keys were seen, and then it builds the instance. toJson writes the same keys in the
 * same order. The index order of options is the link between the table and the when branches
 * below, so the two must change together.
 */
package ir.dorbenor.app.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

//noinspection KotlinInternal
class DeviceMetaDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DeviceMetaData>() {
  /**
   * selectName returns an index into this table, with 0 for brand through 12 for release_version,
   * so reordering or inserting a key shifts the meaning of every branch in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand",
      "model",
      "id",
      "sdk",
      "manufacture",
      "user",
      "type",
      "version_code_base",
      "version_incremental",
      "board",
      "host",
      "fingerprint",
      "release_version")

  /**
   * This one adapter serves all eleven String properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "brand")

  /**
   * The primitive int type makes JSON numbers decode as Int, and this adapter is shared by sdk and
   * versionCodeBase.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "sdk")

  /**
   * The capacity of 36 matches the length of the fixed text: 21 characters for
   * "GeneratedJsonAdapter(", 14 for the class name and 1 for ")".
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("DeviceMetaData").append(")")
  }

  /**
   * Each local starts as null to mean "not seen yet", and if a key repeats in the input, the later
   * value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): DeviceMetaData {
    var brand: String? = null
    var model: String? = null
    var id: String? = null
    var sdk: Int? = null
    var manufacture: String? = null
    var user: String? = null
    var type: String? = null
    var versionCodeBase: Int? = null
    var versionIncremental: String? = null
    var board: String? = null
    var host: String? = null
    var fingerprint: String? = null
    var releaseVersion: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The result is the key's position in options, or -1 when the key is not in the table.
      when (reader.selectName(options)) {
        0 -> {
          brand = stringAdapter.fromJson(reader)
          // An explicit JSON null fails here at once rather than at the final check, so "brand":
          // null reports an unexpected null instead of a missing property.
          if (brand == null) {
              throw Util.unexpectedNull("brand", "brand", reader)
          }
        }
        1 -> {
          model = stringAdapter.fromJson(reader)
          if (model == null) {
              throw Util.unexpectedNull("model", "model", reader)
          }
        }
        2 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
              throw Util.unexpectedNull("id", "id", reader)
          }
        }
        3 -> {
          sdk = intAdapter.fromJson(reader)
          if (sdk == null) {
              throw Util.unexpectedNull("sdk", "sdk", reader)
          }
        }
        4 -> {
          manufacture = stringAdapter.fromJson(reader)
          if (manufacture == null) {
              throw Util.unexpectedNull("manufacture", "manufacture", reader)
          }
        }
        5 -> {
          user = stringAdapter.fromJson(reader)
          if (user == null) {
              throw Util.unexpectedNull("user", "user", reader)
          }
        }
        6 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
              throw Util.unexpectedNull("type", "type", reader)
          }
        }
        7 -> {
          versionCodeBase = intAdapter.fromJson(reader)
          // The Kotlin name and the JSON key differ here, so the error names both versionCodeBase
          // and version_code_base.
          if (versionCodeBase == null) {
              throw Util.unexpectedNull("versionCodeBase", "version_code_base", reader)
          }
        }
        8 -> {
          versionIncremental = stringAdapter.fromJson(reader)
          if (versionIncremental == null) {
              throw Util.unexpectedNull("versionIncremental", "version_incremental", reader)
          }
        }
        9 -> {
          board = stringAdapter.fromJson(reader)
          if (board == null) {
              throw Util.unexpectedNull("board", "board", reader)
          }
        }
        10 -> {
          host = stringAdapter.fromJson(reader)
          if (host == null) {
              throw Util.unexpectedNull("host", "host", reader)
          }
        }
        11 -> {
          fingerprint = stringAdapter.fromJson(reader)
          if (fingerprint == null) {
              throw Util.unexpectedNull("fingerprint", "fingerprint", reader)
          }
        }
        12 -> {
          releaseVersion = stringAdapter.fromJson(reader)
          if (releaseVersion == null) {
              throw Util.unexpectedNull("releaseVersion", "release_version", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value leaves the reader at the next key, so extra
          // fields in the input are ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    // The missing-key checks must come after endObject, because an absent key can only be known
    // once the whole object has been read.
    reader.endObject()
    // The checks run in declaration order, so the first absent key is the one reported; input that
    // lacks both sdk and host fails on sdk.
    if (brand == null) {
        throw Util.missingProperty("brand", "brand", reader)
    }
    if (model == null) {
        throw Util.missingProperty("model", "model", reader)
    }
    if (id == null) {
        throw Util.missingProperty("id", "id", reader)
    }
    if (sdk == null) {
        throw Util.missingProperty("sdk", "sdk", reader)
    }
    if (manufacture == null) {
        throw Util.missingProperty("manufacture", "manufacture", reader)
    }
    if (user == null) {
        throw Util.missingProperty("user", "user", reader)
    }
    if (type == null) {
        throw Util.missingProperty("type", "type", reader)
    }
    if (versionCodeBase == null) {
        throw Util.missingProperty("versionCodeBase", "version_code_base", reader)
    }
    if (versionIncremental == null) {
        throw Util.missingProperty("versionIncremental", "version_incremental", reader)
    }
    if (board == null) {
        throw Util.missingProperty("board", "board", reader)
    }
    if (host == null) {
        throw Util.missingProperty("host", "host", reader)
    }
    if (fingerprint == null) {
        throw Util.missingProperty("fingerprint", "fingerprint", reader)
    }
    if (releaseVersion == null) {
        throw Util.missingProperty("releaseVersion", "release_version", reader)
    }
    // By this point every local has been checked for null and smart-cast, so the constructor
    // receives plain non-null values.
    val instance = DeviceMetaData(
        brand = brand,
        model = model,
        id = id,
        sdk = sdk,
        manufacture = manufacture,
        user = user,
        type = type,
        versionCodeBase = versionCodeBase,
        versionIncremental = versionIncremental,
        board = board,
        host = host,
        fingerprint = fingerprint,
        releaseVersion = releaseVersion
        )
    return instance
  }

  /**
   * This method accepts only a real instance, so a nullable DeviceMetaData field needs this
   * adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: DeviceMetaData?) {
    if (value_ == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The keys are written in the order of options, using the snake_case names for the three
    // renamed properties, so this output reads back through fromJson unchanged.
    writer.beginObject()
    writer.name("brand")
    stringAdapter.toJson(writer, value_.brand)
    writer.name("model")
    stringAdapter.toJson(writer, value_.model)
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("sdk")
    intAdapter.toJson(writer, value_.sdk)
    writer.name("manufacture")
    stringAdapter.toJson(writer, value_.manufacture)
    writer.name("user")
    stringAdapter.toJson(writer, value_.user)
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("version_code_base")
    intAdapter.toJson(writer, value_.versionCodeBase)
    writer.name("version_incremental")
    stringAdapter.toJson(writer, value_.versionIncremental)
    writer.name("board")
    stringAdapter.toJson(writer, value_.board)
    writer.name("host")
    stringAdapter.toJson(writer, value_.host)
    writer.name("fingerprint")
    stringAdapter.toJson(writer, value_.fingerprint)
    writer.name("release_version")
    stringAdapter.toJson(writer, value_.releaseVersion)
    writer.endObject()
  }
}
