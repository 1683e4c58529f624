/*
 * Converts ApiErrorBody to and from JSON with Moshi, using per-field adapters obtained once when
 * the adapter is built. fromJson matches each object key against a fixed name list, stores a
 * recognised value in a local, clears that field's bit in a mask and skips unknown keys. When all
 * seven keys appear it calls the primary constructor directly; otherwise it passes the mask to the
 * synthetic defaults constructor, found by reflection and cached in constructorRef. toJson writes
 * the seven properties in the same order.
 */
package ir.dorbenor.core.domain

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ApiErrorBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApiErrorBody>() {
    @Volatile
    private var constructorRef: Constructor<ApiErrorBody>? = null
    /**
     * selectName returns a key's index in this list, so the when branches 0 to 6 depend on this
     * exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "code", "errorCode", "message", "errors",
        "errorMessage", "details", "isCancellationException",
    )
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "errorCode")
    /**
     * The map types are built with Types.newParameterizedType so that Moshi can resolve adapters
     * for the generic key and value types.
     */
    private val mapOfStringListOfStringAdapter = moshi.adapter<Map<String, List<String>>>(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java,
            Types.newParameterizedType(MutableList::class.java, String::class.java),
        ),
        emptySet(),
        "errors",
    )
    private val mapOfStringAnyAdapter = moshi.adapter<Map<String, Any>>(
        Types.newParameterizedType(MutableMap::class.java, String::class.java, Any::class.java),
        emptySet(),
        "details",
    )
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "isCancellationException")

    override fun toString(): String = "GeneratedJsonAdapter(ApiErrorBody)"

    override fun fromJson(reader: JsonReader): ApiErrorBody {
        var code: String? = null
        var errorCode: Any? = null
        var message: String? = null
        var errors: Map<String, List<String>>? = null
        var errorMessage: String? = null
        var details: Map<String, Any>? = null
        var isCancellationException = false
        // A set bit marks a field absent from the JSON, whose default the synthetic constructor supplies
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    code = stringAdapter.fromJson(reader)
                    // A key given with a JSON null still clears its bit, so the field is set to
                    // null rather than defaulted, which gives the same null for these nullable
                    // fields.
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    errorCode = anyAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    message = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    errors = mapOfStringListOfStringAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    errorMessage = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    details = mapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    // Unlike the other fields this one is non-null, so an explicit JSON null fails
                    // with an unexpectedNull error instead of falling back to false.
                    isCancellationException = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isCancellationException", "isCancellationException", reader)
                    mask0 = mask0 and 0x40.inv()
                }
                -1 -> {
                    // Unknown keys are dropped by skipping both the name and its whole value,
                    // nested or not, which keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // -128 is -1 with its low seven bits cleared, meaning every key appeared; for example,
        // JSON lacking only details leaves bit 0x20 set, so mask0 is -96 and the reflective path
        // runs.
        if (mask0 == -128) {
            return ApiErrorBody(
                code = code,
                errorCode = errorCode,
                message = message,
                errors = errors,
                errorMessage = errorMessage,
                details = details,
                isCancellationException = isCancellationException,
            )
        }
        // The synthetic constructor takes the seven values, the int mask and a marker, whose slot
        // gets the trailing null; Kotlin substitutes the declared default for each parameter whose
        // mask bit is set.
        val localConstructor = this.constructorRef
            ?: ApiErrorBody::class.java.getDeclaredConstructor(
                String::class.java,
                Any::class.java,
                String::class.java,
                Map::class.java,
                String::class.java,
                Map::class.java,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
        return localConstructor.newInstance(
            code,
            errorCode,
            message,
            errors,
            errorMessage,
            details,
            isCancellationException,
            mask0,
            null,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ApiErrorBody?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Each property is written under its name in options order, with null values handed to the
        // field adapters as they are.
        writer.beginObject()
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("errorCode")
        anyAdapter.toJson(writer, value.errorCode)
        writer.name("message")
        stringAdapter.toJson(writer, value.message)
        writer.name("errors")
        mapOfStringListOfStringAdapter.toJson(writer, value.errors)
        writer.name("errorMessage")
        stringAdapter.toJson(writer, value.errorMessage)
        writer.name("details")
        mapOfStringAnyAdapter.toJson(writer, value.details)
        writer.name("isCancellationException")
        booleanAdapter.toJson(writer, value.isCancellationException)
        writer.endObject()
    }
}
