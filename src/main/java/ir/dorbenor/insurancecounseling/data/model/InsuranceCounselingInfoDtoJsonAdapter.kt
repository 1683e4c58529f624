/*
 * Converts InsuranceCounselingInfoDto to and from a JSON object with keys "title", "content" and
 * "button". One String adapter serves both text fields, and a ServerButton adapter from the same
 * Moshi instance handles the button. Decoding fills nullable locals and builds the object only
 * after the whole JSON object is read. Encoding writes all three keys in a fixed order.
 */
package ir.dorbenor.insurancecounseling.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import ir.dorbenor.core.data.model.ui.ServerButton

@OptIn(ExperimentalStdlibApi::class)
@Suppress(
    names = arrayOf(
        "ArrayInDataClass",
        "LocalVariableName",
        "RedundantVisibilityModifier",
        "RedundantUnitReturnType",
        "SpellCheckingInspection",
        "LocalVariableName",
        "UNUSED_ANONYMOUS_PARAMETER",
    )
)
class InsuranceCounselingInfoDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InsuranceCounselingInfoDto>() {
    /**
     * Indices follow this list: 0 is "title", 1 is "content" and 2 is "button"; the when branches
     * in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "button")

    /**
     * One adapter is shared for title and content, because both are non-null Strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val serverButtonAdapter: JsonAdapter<ServerButton> =
        moshi.adapter(ServerButton::class.java, emptySet(), "action")

    /**
     * A repeated key keeps its last value, and keys not in options are skipped without error.
     */
    public override fun fromJson(reader: JsonReader): InsuranceCounselingInfoDto {
        var title: String? = null
        var content: String? = null
        var action: ServerButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> title = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("title", "title", reader)
                1 -> content = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("content", "content", reader)
                // The JSON key is "button" but the property is action, so error messages name
                // both, as in unexpectedNull("action", "button").
                2 -> action = serverButtonAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("action", "button", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is checked in turn, so a body missing both content and button reports only
        // content.
        return InsuranceCounselingInfoDto(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            content = content ?: throw Util.missingProperty("content", "content", reader),
            action = action ?: throw Util.missingProperty("action", "button", reader)
        )
    }

    /**
     * Null input throws instead of writing JSON null; the output order is title, content, button.
     */
    public override fun toJson(writer: JsonWriter, value: InsuranceCounselingInfoDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("content")
        stringAdapter.toJson(writer, value.content)
        writer.name("button")
        serverButtonAdapter.toJson(writer, value.action)
        writer.endObject()
    }

    /**
     * 48 is the exact length: 21 for "GeneratedJsonAdapter(", 26 for the class name and 1 for ')'.
     */
    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("InsuranceCounselingInfoDto").append(')')
        }
}
