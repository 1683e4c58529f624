/*
 * Converts ArticlesResponse to and from a JSON object, mapping the JSON key "data" to items and
 * "meta" to meta. Parsing accepts the keys in any order and hands each value to a nested adapter
 * obtained from the Moshi instance at construction. The response is built only after the whole
 * object has been consumed. Writing always emits "data" before "meta".
 */
package ir.dorbenor.magazine.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import ir.dorbenor.core.data.model.paging.PagingMetaData

import com.squareup.moshi.Types

class ArticlesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ArticlesResponse>() {
    /**
     * The order of names here sets the branch numbers in fromJson: 0 for "data" and 1 for "meta".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "meta")

    private val listOfArticleItemDtoAdapter: JsonAdapter<List<ArticleItemDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, ArticleItemDto::class.java),
            emptySet(), "items")

    private val pagingMetaDataAdapter: JsonAdapter<PagingMetaData> = moshi.adapter(PagingMetaData::class.java, emptySet(),
            "meta")

    override fun fromJson(reader: JsonReader): ArticlesResponse {
        var items: List<ArticleItemDto>? = null
        var meta: PagingMetaData? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a JSON null fails at once. An absent key is only
                // detected after endObject. If a key repeats, the last value wins.
                0 -> items = listOfArticleItemDtoAdapter.fromJson(reader) ?: throw unexpectedNull("items",
                        "data", reader)
                1 -> meta = pagingMetaDataAdapter.fromJson(reader) ?: throw unexpectedNull("meta", "meta", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // For {"data":[],"meta":{...},"extra":1}, "extra" is discarded together with
                    // its whole value, which keeps the reader aligned on the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ArticlesResponse(items = items ?: throw missingProperty("items", "data", reader), meta =
                meta ?: throw missingProperty("meta", "meta", reader))
    }

    override fun toJson(writer: JsonWriter, value: ArticlesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfArticleItemDtoAdapter.toJson(writer, value.items)
        writer.name("meta")
        pagingMetaDataAdapter.toJson(writer, value.meta)
        writer.endObject()
    }

    /**
     * Initial capacity 38 equals the exact length of the returned label.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ArticlesResponse")
        append(')')
    }
}
