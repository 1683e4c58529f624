/*
 * Moshi adapter between JSON objects and TransactionDetailItem, where all six properties are
 * optional. fromJson reads known keys into locals by their index in options and skips the rest. It
 * always builds the item directly, so an absent key and a JSON null both end up as null, and {}
 * yields an item with every field null. Nested car objects go to the TransactionDetailCar adapter
 * that Moshi resolves, which can still fail on a car lacking its license. toJson writes all six
 * keys in a fixed order and requires a non-null value.
 */
package ir.dorbenor.transactions.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class TransactionDetailItemJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransactionDetailItem>() {

    /**
     * Key order must match the numbered when branches in fromJson, since selectName returns the
     * index of the matched key.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of("title", "description", "service_price", "status_fa", "car", "created_at")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
        emptySet(), "servicePrice")

    private val nullableTransactionDetailCarAdapter: JsonAdapter<TransactionDetailCar?> =
        moshi.adapter<TransactionDetailCar?>(TransactionDetailCar::class.java, emptySet(), "car")

    override fun fromJson(reader: JsonReader): TransactionDetailItem {
        var title: String? = null
        var description: String? = null
        var servicePrice: Int? = null
        var statusFa: String? = null
        var car: TransactionDetailCar? = null
        var createdAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // title, description, statusFa and createdAt share one nullable string adapter,
                // and a repeated key keeps its last value.
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> servicePrice = nullableIntAdapter.fromJson(reader)
                3 -> statusFa = nullableStringAdapter.fromJson(reader)
                4 -> car = nullableTransactionDetailCarAdapter.fromJson(reader)
                5 -> createdAt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TransactionDetailItem(
            title = title,
            description = description,
            servicePrice = servicePrice,
            statusFa = statusFa,
            car = car,
            createdAt = createdAt
        )
    }

    override fun toJson(writer: JsonWriter, value: TransactionDetailItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null property is written as JSON null, and JsonWriter omits it unless serializeNulls
        // is set.
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("service_price")
        nullableIntAdapter.toJson(writer, value.servicePrice)
        writer.name("status_fa")
        nullableStringAdapter.toJson(writer, value.statusFa)
        writer.name("car")
        nullableTransactionDetailCarAdapter.toJson(writer, value.car)
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value.createdAt)
        writer.endObject()
    }

    /**
     * 43 = 21 + 21 + 1 characters, the exact length of
     * GeneratedJsonAdapter(TransactionDetailItem).
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TransactionDetailItem").append(')')
    }
}
