/*
 * Converts Chart to and from JSON. price and liter are required ChartData objects, while
 * totalPrice and totalLiter are optional strings. fromJson tracks which optional keys appeared in
 * a bit mask and uses it to choose between the plain constructor and the Kotlin default-arguments
 * constructor found by reflection. That second constructor is cached in constructorRef after its
 * first lookup.
 */
package ir.dorbenor.fuelTracker.data.dataSource.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class ChartJsonAdapter(moshi: Moshi) : JsonAdapter<Chart>() {

    private val options: JsonReader.Options = JsonReader.Options.of("price", "totalPrice", "liter",
            "totalLiter")

    private val chartDataAdapter: JsonAdapter<ChartData> = moshi.adapter(ChartData::class.java,
            emptySet(), "price")

    /**
     * Nullable, so an explicit JSON null for a total is accepted and stored as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "totalPrice")

    @Volatile
    private var constructorRef: Constructor<Chart>? = null

    override fun fromJson(reader: JsonReader): Chart = reader.run {
        var price: ChartData? = null
        var liter: ChartData? = null
        var totalPrice: String? = null
        var totalLiter: String? = null
        beginObject()
        // Starting at -1 sets every bit, meaning every parameter would take its default. Bit n
        // stands for constructor parameter n: bit 1 is totalPrice and bit 3 is totalLiter.
        var mask0 = -1
        while (hasNext()) {
            when (selectName(options)) {
                0 -> price = chartDataAdapter.fromJson(reader) ?: throw unexpectedNull("price", "price",
                        reader)

                1 -> {
                    totalPrice = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1 (value 2), so totalPrice is taken from JSON even when that JSON
                    // value is null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }

                2 -> liter = chartDataAdapter.fromJson(reader) ?: throw unexpectedNull("liter", "liter",
                        reader)

                3 -> {
                    totalLiter = nullableStringAdapter.fromJson(reader)
                    // Clears bit 3 (value 8) for totalLiter.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }

                -1 -> {
                    // Unknown name, skip it.
                    skipName()
                    skipValue()
                }
            }
        }
        endObject()
        // 0xfffffff5 is -1 with bits 1 and 3 cleared, so this holds only when both totals
        // appeared. In that case no default is needed and the plain constructor runs.
        if (mask0 == 0xfffffff5.toInt()) {
            // Constructor parameters with no default values are non-null and non-absent
            Chart(
                    price= price ?: throw missingProperty("price", "price", reader),
                    totalPrice= totalPrice,
                    liter= liter ?: throw missingProperty("liter", "liter", reader),
                    totalLiter= totalLiter
            )
        } else {
            // Reached when a total is missing. For example, with only totalPrice present the mask
            // is 0xfffffffd, bit 3 stays set, and the constructor gives totalLiter its default
            // null. The trailing Int and marker parameters match Kotlin's synthetic
            // default-arguments constructor.
            val localConstructor: Constructor<Chart> = this@ChartJsonAdapter.constructorRef ?:
            Chart::class.java.getDeclaredConstructor(ChartData::class.java, String::class.java,
                        ChartData::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@ChartJsonAdapter.constructorRef = it }
            // The required fields are still checked here, so a missing price or liter throws
            // before the constructor is invoked.
            localConstructor.newInstance(
                price ?: throw missingProperty("price", "price", reader),
                totalPrice,
                liter ?: throw missingProperty("liter", "liter", reader),
                totalLiter,
                mask0,
                null
            )
        }
    }

    /**
     * Writes all four keys in declaration order, and passes the nullable totals through
     * nullableStringAdapter. A null Chart throws instead.
     */
    override fun toJson(writer: JsonWriter, value_: Chart?): Unit = writer.run {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        beginObject()
        name("price")
        chartDataAdapter.toJson(this, value_.price)
        name("totalPrice")
        nullableStringAdapter.toJson(this, value_.totalPrice)
        name("liter")
        chartDataAdapter.toJson(this, value_.liter)
        name("totalLiter")
        nullableStringAdapter.toJson(this, value_.totalLiter)
        endObject()
    }

    override fun toString(): String = buildString(27) {
        append("GeneratedJsonAdapter").append('(').append("Chart").append(')')
    }
}
