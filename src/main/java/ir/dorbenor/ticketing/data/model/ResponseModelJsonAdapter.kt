/*
 * Converts ResponseModel<T> to and from JSON for any payload type T; the type argument is supplied
 * when the adapter is built. The adapter for T comes from Moshi for that type, and meta uses the
 * TransactionsMeta adapter. fromJson requires a non-null data value and treats meta as optional. A
 * mask records whether the meta key appeared, which picks between the direct constructor and a
 * cached reflective one that applies meta's default of null.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.transactions.domain.entity.TransactionsMeta
import java.lang.reflect.Constructor
import java.lang.reflect.Type

/**
 * Generic adapter to parse responses like this:
 * { data: T, meta: TransactionsMeta? }
 */
class ResponseModelJsonAdapter<T>(moshi: Moshi, types: Array<Type>) : JsonAdapter<ResponseModel<T>>() {
    private val options: JsonReader.Options

    private val tNullableAnyAdapter: JsonAdapter<T>

    private val nullableTransactionsMetaAdapter: JsonAdapter<TransactionsMeta?>

    @Volatile
    private var constructorRef: Constructor<ResponseModel<*>>? = null

    init {
        // types holds the resolved type arguments, for example [TicketModel] for
        // ResponseModel<TicketModel>. Any other count fails with IllegalArgumentException.
        require(types.size == 1) { "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}" }
        this.options = JsonReader.Options.of("data", "meta")
        this.tNullableAnyAdapter = moshi.adapter(types[0], emptySet(), "data")
        this.nullableTransactionsMetaAdapter = moshi.adapter(TransactionsMeta::class.java, emptySet(), "meta")
    }

    override fun fromJson(reader: JsonReader): ResponseModel<T> {
        // data is kept untyped while reading, and the finished object is cast to ResponseModel<T>
        // without a check.
        var data: Any? = null
        var meta: TransactionsMeta? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = this.tNullableAnyAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                }
                1 -> {
                    // Null is accepted for meta, and the key still counts as present: "meta": null
                    // clears bit 2 just like a real object does.
                    meta = this.nullableTransactionsMetaAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }
            }
        }
        reader.endObject()
        // A mask of -3 means the meta key was seen. If it was absent, mask0 stays -1 and the
        // reflective constructor sets meta to its default of null. Both paths fail with
        // missingProperty when data never appeared.
        return if (mask0 == -3) {
            @Suppress("UNCHECKED_CAST")
            ResponseModel(data ?: throw Util.missingProperty("data_", "data", reader), meta) as ResponseModel<T>
        } else {
            @Suppress("UNCHECKED_CAST")
            this.constructorRef.let {
                // The lookup result is cached in constructorRef, so reflection runs only the first
                // time meta is missing.
                it ?: ResponseModel::class.java.getDeclaredConstructor(Any::class.java, TransactionsMeta::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }.newInstance(data ?: throw Util.missingProperty("data_", "data", reader), meta, mask0, null) as ResponseModel<T>
        }
    }

    override fun toJson(writer: JsonWriter, value: ResponseModel<T>?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.tNullableAnyAdapter.toJson(writer, value.data)
        writer.name("meta")
        this.nullableTransactionsMetaAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"ResponseModel"})"
}
