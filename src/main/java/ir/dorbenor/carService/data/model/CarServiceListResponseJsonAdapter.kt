/*
 * Converts CarServiceListResponse to and from JSON. "data" is required and non-null, while "meta"
 * may be null or absent. When "meta" is absent, the object is built through Kotlin's synthetic
 * default-argument constructor, found by reflection and cached, so that meta receives its declared
 * default.
 */
package ir.dorbenor.carService.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

/** A JsonAdapter for [CarServiceListResponse]. */
class CarServiceListResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CarServiceListResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

  /**
   * Parses the whole array into a List of CarServiceModel, each element going through that type's
   * own adapter.
   */
  private val listOfCarServiceModelAdapter: JsonAdapter<List<CarServiceModel>> =
      moshi.adapter<List<CarServiceModel>>(
          Types.newParameterizedType(List::class.java, CarServiceModel::class.java), emptySet(),
      "data")

  private val nullableCarServiceMetaAdapter: JsonAdapter<CarServiceMeta?> =
      moshi.adapter<CarServiceMeta?>(CarServiceMeta::class.java, emptySet(), "meta")

  override fun fromJson(reader: JsonReader): CarServiceListResponse {
    var data_: List<CarServiceModel>? = null
    var meta: CarServiceMeta? = null

    // Bit mask of defaulted parameters still unset, indexed by constructor position, where bit 1
    // is meta; -1 starts with every bit set.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            data_ = listOfCarServiceModelAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("data_", "data", reader)
        }
        1 -> {
            meta = nullableCarServiceMetaAdapter.fromJson(reader)
            // Clears bit 1 even when the value read is null, because an explicit null still counts
            // as present. Worked example: -1 and not 2 gives -3.
            mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present: the primary constructor can be used directly
    return if (mask0 == -3) {
      CarServiceListResponse(
          data = data_ ?: throw Util.missingProperty("data_", "data", reader),
          meta = meta
      )
    } else {
      // Runs only when "meta" was missing, so mask0 is still -1. Its set bit 1 makes the synthetic
      // constructor apply meta's default, and the trailing null fills the marker parameter.
      @Suppress("DEPRECATION")
      val localConstructor: Constructor<CarServiceListResponse> =
            this.constructorRef ?: CarServiceListResponse::class.java.getDeclaredConstructor(
          List::class.java, CarServiceMeta::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      localConstructor.newInstance(
          data_ ?: throw Util.missingProperty("data_", "data", reader),
          meta,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: CarServiceListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfCarServiceModelAdapter.toJson(writer, value_.data)
    writer.name("meta")
    nullableCarServiceMetaAdapter.toJson(writer, value_.meta)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CarServiceListResponse").append(')')
    }

  @Volatile
  private var constructorRef: Constructor<CarServiceListResponse>? = null
}
