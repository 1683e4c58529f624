/*
 * Converts City to and from a JSON object with the keys id and name, using Moshi's streaming
 * reader and writer. fromJson records in a bit mask whether id appeared. When it did, the primary
 * constructor is called directly. Otherwise a reflected constructor that takes the mask is used,
 * so City's default id applies. toJson writes both keys each time.
 */
package ir.dorbenor.core.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CityJsonAdapter : JsonAdapter<City> {
  private val options: Options = Options.of("id", "name")

  private val nullableIntAdapter: JsonAdapter<Int?>

  private val stringAdapter: JsonAdapter<String>

  constructor(moshi: Moshi) {
    nullableIntAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "name")
  }

  public override fun fromJson(reader: JsonReader): City {
    var id: Int? = null
    var name: String? = null
    // Bit 0 set means id was not seen; reading id turns -1 into -2, even when its value was JSON
    // null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and (1.inv())
        }
        1 -> {
          // An explicit JSON null for name fails here, while an absent name fails after the loop
          // with missingProperty.
          name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped together with their whole value, nested objects included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -2 means the only defaulted parameter was supplied, so no defaults are needed.
    return if (mask0 == -2) {
      City(
        id = id,
        name = name ?: throw Util.missingProperty("name", "name", reader)
      )
    } else {
      // For {"name":"X"} the mask stays -1, so bit 0 tells this constructor to use id's default
      // null; the lookup is cached in the volatile field after the first use.
      this.constructorRef ?: City::class.java.getDeclaredConstructor(Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      constructorRef!!.newInstance(
      /* id */ id, 
      /* name */ name ?: throw Util.missingProperty("name", "name", reader), 
      /* mask0 */ mask0, 
      /* DefaultConstructorMarker */ null)
    }
  }

  public override fun toJson(writer: JsonWriter, value_: City?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    // The id key is always written, but a null id is dropped unless the writer serializes nulls.
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  public override fun toString(): String {
    var result = "GeneratedJsonAdapter(" + "City" + ")"
    return result
  }
  @Volatile
  private var constructorRef: Constructor<City>? = null
}
