/*
 * Reads and writes SetCarPriceResponse with Moshi, passing the nested "data" object on to the
 * MessageResponse adapter taken from the supplied Moshi instance. fromJson tracks in a bitmask
 * whether "data" appeared. It builds the result directly when it did. When "data" is missing, it
 * uses the cached defaults constructor so the declared default applies. toJson always writes the
 * data key and hands its value to the nested adapter.
 */
package ir.dorbenor.home.domain.entity.carPrice.reminder

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SetCarPriceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetCarPriceResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val nullableMessageResponseAdapter: JsonAdapter<MessageResponse?> =
        moshi.adapter(MessageResponse::class.java, emptySet(), "data")

    @Volatile
    private var constructorRef: Constructor<SetCarPriceResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(SetCarPriceResponse)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): SetCarPriceResponse {
        var data: MessageResponse? = null
        // All bits start set, so every parameter counts as missing until it is read.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableMessageResponseAdapter.fromJson(reader)
                    // -1 and 0xfffffffe gives 0xfffffffe: bit 0 clear records that data was
                    // present, whether the nested value was an object or null.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Fields other than data are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any other mask value means data was absent, so the defaults constructor must supply it.
        if (mask0 == 0xfffffffe.toInt()) {
            return SetCarPriceResponse(
                data
            )
        } else {
            // The first call that needs defaults looks up the constructor (MessageResponse, Int,
            // marker) and keeps it for later calls.
            val localMessageProp: Constructor<SetCarPriceResponse> = this.constructorRef
                ?: SetCarPriceResponse::class.java.getDeclaredConstructor(MessageResponse::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                }
            // The mask passed in tells the constructor to apply the default for each parameter
            // whose bit is still set.
            return localMessageProp.newInstance(
                data,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: SetCarPriceResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableMessageResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
