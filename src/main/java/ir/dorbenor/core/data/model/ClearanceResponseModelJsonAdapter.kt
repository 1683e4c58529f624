/*
 * Converts ClearanceResponseModel to and from a JSON object with keys data, headers, links and
 * meta, each through its own nullable adapter taken from the Moshi instance at construction.
 * fromJson reads keys in any order and drops unknown ones. When "data" was present it builds the
 * model directly; when it was absent it goes through a reflectively found constructor so Kotlin
 * supplies the default for data. toJson always writes all four keys, null values included.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * JsonAdapter for [ClearanceResponseModel].
 */
class ClearanceResponseModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ClearanceResponseModel>() {
    /**
     * Key order here fixes the indices selectName returns in fromJson, so inserting a key means
     * renumbering the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "headers", "links", "meta")

    /**
     * The type is built as a parameterized List<ClearanceModel> so Moshi picks a list adapter for
     * that element type; the last argument is the property name Moshi uses in error messages.
     */
    private val nullableListOfClearanceModelAdapter: JsonAdapter<List<ClearanceModel>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ClearanceModel::class.java,
            ),
            emptySet(),
            "data",
        )
    private val nullableClearanceHeadersAdapter: JsonAdapter<ClearanceHeaders?> =
        moshi.adapter(ClearanceHeaders::class.java, emptySet(), "headers")
    private val nullableClearanceLinksModelAdapter: JsonAdapter<ClearanceLinksModel?> =
        moshi.adapter(ClearanceLinksModel::class.java, emptySet(), "links")
    private val nullableClearanceMetaModelAdapter: JsonAdapter<ClearanceMetaModel?> =
        moshi.adapter(ClearanceMetaModel::class.java, emptySet(), "meta")

    @Volatile
    private var constructorRef: Constructor<ClearanceResponseModel>? = null

    override fun fromJson(reader: JsonReader): ClearanceResponseModel {
        var data: List<ClearanceModel>? = null
        var headers: ClearanceHeaders? = null
        var links: ClearanceLinksModel? = null
        var meta: ClearanceMetaModel? = null
        // Bit 0 is cleared once "data" has been read; a set bit makes the default value apply.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = nullableListOfClearanceModelAdapter.fromJson(reader)
                    // Bit 0 is cleared even when the value is JSON null, so an explicit null is
                    // kept rather than replaced by the default.
                    mask0 = mask0 and 1.inv()
                }
                1 -> headers = nullableClearanceHeadersAdapter.fromJson(reader)
                2 -> links = nullableClearanceLinksModelAdapter.fromJson(reader)
                3 -> meta = nullableClearanceMetaModelAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -2 means only bit 0 was cleared, that is, "data" was present, so the plain constructor
        // is enough; with "data" absent the mask stays -1.
        if (mask0 == -2) {
            return ClearanceResponseModel(
                data = data,
                headers = headers,
                links = links,
                meta = meta,
            )
        } else {
            // Looks up Kotlin's synthetic constructor taking the four values plus the mask int and
            // a marker; a set bit 0 makes it use the declared default for data instead of the
            // passed null.
            val localConstructor: Constructor<ClearanceResponseModel> =
                this.constructorRef ?: ClearanceResponseModel::class.java.getDeclaredConstructor(
                    List::class.java,
                    ClearanceHeaders::class.java,
                    ClearanceLinksModel::class.java,
                    ClearanceMetaModel::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                data,
                headers,
                links,
                meta,
                mask0,
                null,
            )
        }
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ClearanceResponseModel?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        nullableListOfClearanceModelAdapter.toJson(writer, value_.data)
        writer.name("headers")
        nullableClearanceHeadersAdapter.toJson(writer, value_.headers)
        writer.name("links")
        nullableClearanceLinksModelAdapter.toJson(writer, value_.links)
        writer.name("meta")
        nullableClearanceMetaModelAdapter.toJson(writer, value_.meta)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(44) {
            append("GeneratedJsonAdapter(").append("ClearanceResponseModel").append(')')
        }
}
