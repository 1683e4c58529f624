/*
 * Moshi adapter for WebEngageModel that hands the nested cta and expandableDetails objects to
 * their own adapters, taken from the Moshi instance. fromJson clears one mask bit for each of the
 * three defaulted keys that appears. It uses the plain constructor only when all three appeared;
 * otherwise it passes the mask to the reflected defaults constructor, which is cached after the
 * first lookup. Unknown keys are skipped, and toJson writes the four keys in declaration order.
 */
package ir.dorbenor.framework.cloudMessaging.webEngage.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WebEngageModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WebEngageModel>() {
    /**
     * The position of each name is the selectName result matched by the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cta", "title", "message",
            "expandableDetails")

    /**
     * Any failure inside the nested object, such as a missing actionLink, comes from this adapter
     * and ends the parse of the whole model.
     */
    private val nullableWebEngageCTAModelAdapter: JsonAdapter<WebEngageCTAModel?> =
            moshi.adapter(WebEngageCTAModel::class.java, emptySet(), "cta")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    private val nullableExpandableDetailsAdapter: JsonAdapter<ExpandableDetails?> =
            moshi.adapter(ExpandableDetails::class.java, emptySet(), "expandableDetails")

    @Volatile
    private var constructorRef: Constructor<WebEngageModel>? = null

    override fun fromJson(reader: JsonReader): WebEngageModel {
        var cta: WebEngageCTAModel? = null
        var title: String? = null
        var message: String? = null
        var expandableDetails: ExpandableDetails? = null
        // Bits 0, 1 and 2 stand for cta, title and message, the first three constructor
        // parameters, each of which has a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    cta = nullableWebEngageCTAModelAdapter.fromJson(reader)
                    mask = mask and 0x00000001.inv()
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000002.inv()
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x00000004.inv()
                }
                // expandableDetails clears no bit because it has no default, so when it is absent
                // the null from its initial value is passed directly.
                3 -> expandableDetails = nullableExpandableDetailsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Clearing bits 0 to 2 from -1 gives -8, so only a payload with cta, title and message all
        // present skips reflection. For example, {"title":"t"} leaves the mask at -3 and takes the
        // else branch.
        return if (mask == -8) {
            WebEngageModel(
                cta = cta,
                title = title,
                message = message,
                expandableDetails = expandableDetails
            )
        } else {
            // Parameter types follow the declaration order, then the mask int and the marker that
            // the Kotlin defaults constructor expects.
            val localConstructor: Constructor<WebEngageModel> = this.constructorRef ?:
                    WebEngageModel::class.java.getDeclaredConstructor(WebEngageCTAModel::class.java,
                    String::class.java, String::class.java, ExpandableDetails::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it }
            // Continuing the example, mask -3 keeps bits 0 and 2 set, so cta and message get their
            // null defaults while title stays "t".
            localConstructor.newInstance(
                cta,
                title,
                message,
                expandableDetails,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: WebEngageModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cta")
        nullableWebEngageCTAModelAdapter.toJson(writer, value.cta)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("expandableDetails")
        // With Moshi's default settings, a null nested value is dropped together with its name
        // instead of being written as null.
        nullableExpandableDetailsAdapter.toJson(writer, value.expandableDetails)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("WebEngageModel").append(')')
        }
}
