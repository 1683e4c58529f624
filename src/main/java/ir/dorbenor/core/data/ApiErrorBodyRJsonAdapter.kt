/*
 * Reads and writes ApiErrorBodyR as JSON, handing each property to an adapter obtained once from
 * Moshi. Reading matches key names against a fixed options list and records in a bitmask which
 * keys appeared. It then builds the object with the primary constructor, or with Kotlin's
 * synthetic defaults constructor when keys are missing, so their declared defaults apply. Writing
 * emits the seven properties under the same names.
 */
package ir.dorbenor.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiErrorBodyRJsonAdapter(moshi: Moshi) : JsonAdapter<ApiErrorBodyR>() {
    /**
     * selectName returns the index in this list, so the order must match the when branches in
     * fromJson: code is 0, and so on up to isCancellationException at 6.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "errorCode", "message", "errors", "errorMessage", "details",
        "isCancellationException",
    )
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableAnyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "errorCode")
    private val nullableMapOfStringListOfStringAdapter: JsonAdapter<Map<String, List<String>>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Types.newParameterizedType(List::class.java, String::class.java),
        ),
        emptySet(), "errors",
    )
    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(), "details",
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isCancellationException")

    @Volatile private var constructorRef: Constructor<ApiErrorBodyR>? = null

    override fun fromJson(reader: JsonReader): ApiErrorBodyR {
        var code: String? = null
        var errorCode: Any? = null
        var message: String? = null
        var errors: Map<String, List<String>>? = null
        var errorMessage: String? = null
        var details: Map<String, Any>? = null
        var isCancellationException = false
        // Each cleared bit marks a property read from the JSON; set bits fall back to defaults.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names come back as -1 and are skipped together with their values, so extra
            // fields in an error body are ignored.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // Each branch clears the bit of its own index, so code turns -1 (0xFFFFFFFF) into
                // 0xFFFFFFFE; an explicit JSON null still counts as present.
                0 -> { code = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFE.toInt() }
                1 -> { errorCode = nullableAnyAdapter.fromJson(reader); mask = mask and 0xFFFFFFFD.toInt() }
                2 -> { message = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFFB.toInt() }
                3 -> { errors = nullableMapOfStringListOfStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFF7.toInt() }
                4 -> { errorMessage = nullableStringAdapter.fromJson(reader); mask = mask and 0xFFFFFFEF.toInt() }
                5 -> { details = nullableMapOfStringAnyAdapter.fromJson(reader); mask = mask and 0xFFFFFFDF.toInt() }
                6 -> {
                    // A null for this non-null Boolean raises a JsonDataException naming the
                    // property instead of falling back to false.
                    isCancellationException = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCancellationException", "isCancellationException", reader)
                    mask = mask and 0xFFFFFFBF.toInt()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF80 means bits 0 to 6 are all cleared, that is, all seven keys appeared, so no
        // default is needed.
        if (mask == 0xFFFFFF80.toInt()) {
            return ApiErrorBodyR(code, errorCode, message, errors, errorMessage, details, isCancellationException)
        }
        // Otherwise the synthetic constructor takes the values plus the mask and a marker. For a
        // body holding only message the mask is 0xFFFFFFFB, and every set bit makes its parameter
        // take the declared default. The lookup is cached, and a race between threads only repeats
        // it.
        val ctor = constructorRef ?: ApiErrorBodyR::class.java.getDeclaredConstructor(
            String::class.java, Any::class.java, String::class.java,
            Map::class.java, String::class.java, Map::class.java,
            Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return ctor.newInstance(code, errorCode, message, errors, errorMessage, details, isCancellationException, mask, null as Any?)
    }

    override fun toJson(writer: JsonWriter, value_: ApiErrorBodyR?) {
        // A null value cannot be written by this adapter itself; callers must wrap it with
        // nullSafe.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("code"); nullableStringAdapter.toJson(writer, value_.code)
        writer.name("errorCode"); nullableAnyAdapter.toJson(writer, value_.errorCode)
        writer.name("message"); nullableStringAdapter.toJson(writer, value_.message)
        writer.name("errors"); nullableMapOfStringListOfStringAdapter.toJson(writer, value_.errors)
        writer.name("errorMessage"); nullableStringAdapter.toJson(writer, value_.errorMessage)
        writer.name("details"); nullableMapOfStringAnyAdapter.toJson(writer, value_.details)
        writer.name("isCancellationException"); booleanAdapter.toJson(writer, value_.isCancellationException)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorBodyR)"
}
