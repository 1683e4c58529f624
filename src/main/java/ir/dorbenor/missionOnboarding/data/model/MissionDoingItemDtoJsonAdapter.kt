/*
 * Converts MissionDoingItemDto to and from a JSON object with sixteen required keys, using Moshi's
 * streaming reader and writer. The constructor gets one delegate adapter per value type from the
 * given Moshi, and both directions send every property through those delegates. fromJson walks the
 * object's keys and matches each one by its index in the options table. It stores each decoded
 * value in a local and builds the DTO only after the closing brace is consumed and every local is
 * set. toJson writes the same keys in the same order as that table.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.core.data.model.ui.ServerButton

/**
 * Holds no per-call state: the fields below are built once from the Moshi passed in, and fromJson
 * keeps its partial results in locals.
 */
class MissionDoingItemDtoJsonAdapter(moshi: Moshi) : JsonAdapter<MissionDoingItemDto>() {

    /**
     * Key table for selectName. A key's position here is the number of its branch in fromJson, so
     * "id" is 0 and "doButton" is 15. Inserting or reordering a name without renumbering the
     * branches sends values to the wrong property.
     */
    private val options = JsonReader.Options.of(
        "id",
        "isLocked",
        "cardBackgroundColor",
        "title",
        "descriptionIcon",
        "descriptionText",
        "estimatedTimeOfCompletionIcon",
        "estimatedTimeOfCompletionText",
        "helpIconClosed",
        "helpTextClosed",
        "helpIconOpened",
        "helpTextOpened",
        "helpText",
        "cardIcon",
        "claimButton",
        "doButton"
    )
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "id")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isLocked")
    /**
     * One String adapter is shared by all twelve String properties, for both reading and writing,
     * even though it is requested under the name cardBackgroundColor.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "cardBackgroundColor")
    /**
     * Shared by claimButton and doButton. How a ServerButton is encoded is left entirely to
     * whatever adapter Moshi supplies for that type.
     */
    private val serverButtonAdapter = moshi.adapter<ServerButton>(ServerButton::class.java, emptySet(), "claimButton")

    /**
     * Returns a fully populated DTO or throws. The nullable return type is never used for a null
     * result, because a JSON null where an object is expected fails at beginObject.
     */
    override fun fromJson(reader: JsonReader): MissionDoingItemDto? {
        // Each local stays null until its key is read. A null after the loop means the key was
        // absent, which the constructor call below turns into a missingProperty error.
        var id: Int? = null
        var isLocked: Boolean? = null
        var cardBackgroundColor: String? = null
        var title: String? = null
        var descriptionIcon: String? = null
        var descriptionText: String? = null
        var estimatedTimeOfCompletionIcon: String? = null
        var estimatedTimeOfCompletionText: String? = null
        var helpIconClosed: String? = null
        var helpTextClosed: String? = null
        var helpIconOpened: String? = null
        var helpTextOpened: String? = null
        var helpText: String? = null
        var cardIcon: String? = null
        var claimButton: ServerButton? = null
        var doButton: ServerButton? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for an unknown key. A key that
            // appears twice is read twice and the later value overwrites the earlier, so
            // {"id":3,"id":5} yields id 5.
            when (reader.selectName(options)) {
                // A key that is present but holds JSON null is rejected at once with
                // unexpectedNull rather than treated as missing.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> isLocked =
                    booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isLocked", "isLocked", reader)

                2 -> cardBackgroundColor =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "cardBackgroundColor",
                        "cardBackgroundColor",
                        reader
                    )

                3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                4 -> descriptionIcon =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "descriptionIcon",
                        "descriptionIcon",
                        reader
                    )

                5 -> descriptionText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "descriptionText",
                        "descriptionText",
                        reader
                    )

                6 -> estimatedTimeOfCompletionIcon =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "estimatedTimeOfCompletionIcon",
                        "estimatedTimeOfCompletionIcon",
                        reader
                    )

                7 -> estimatedTimeOfCompletionText =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "estimatedTimeOfCompletionText",
                        "estimatedTimeOfCompletionText",
                        reader
                    )

                8 -> helpIconClosed =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "helpIconClosed",
                        "helpIconClosed",
                        reader
                    )

                9 -> helpTextClosed =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "helpTextClosed",
                        "helpTextClosed",
                        reader
                    )

                10 -> helpIconOpened =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "helpIconOpened",
                        "helpIconOpened",
                        reader
                    )

                11 -> helpTextOpened =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "helpTextOpened",
                        "helpTextOpened",
                        reader
                    )

                12 -> helpText = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("helpText", "helpText", reader)
                13 -> cardIcon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardIcon", "cardIcon", reader)
                14 -> claimButton =
                    serverButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "claimButton",
                        "claimButton",
                        reader
                    )

                15 -> doButton =
                    serverButtonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("doButton", "doButton", reader)
                -1 -> {
                    // For an unmatched key selectName has not consumed the name, so the name is
                    // skipped first and then its whole value, however deeply nested. For example,
                    // "extra":{"a":[1]} is passed over without error.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Must follow the loop: it consumes the closing brace, so a caller reading an enclosing
        // array or object continues at the next token.
        reader.endObject()
        // Required keys are checked in argument order, so if both id and title are absent the
        // error reports id. Only the first missing key is ever reported.
        return MissionDoingItemDto(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isLocked = isLocked ?: throw Util.missingProperty("isLocked", "isLocked", reader),
            cardBackgroundColor = cardBackgroundColor ?: throw Util.missingProperty(
                "cardBackgroundColor",
                "cardBackgroundColor",
                reader
            ),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            descriptionIcon = descriptionIcon ?: throw Util.missingProperty(
                "descriptionIcon",
                "descriptionIcon",
                reader
            ),
            descriptionText = descriptionText ?: throw Util.missingProperty(
                "descriptionText",
                "descriptionText",
                reader
            ),
            estimatedTimeOfCompletionIcon = estimatedTimeOfCompletionIcon
                ?: throw Util.missingProperty(
                    "estimatedTimeOfCompletionIcon",
                    "estimatedTimeOfCompletionIcon",
                    reader
                ),
            estimatedTimeOfCompletionText = estimatedTimeOfCompletionText
                ?: throw Util.missingProperty(
                    "estimatedTimeOfCompletionText",
                    "estimatedTimeOfCompletionText",
                    reader
                ),
            helpIconClosed = helpIconClosed ?: throw Util.missingProperty(
                "helpIconClosed",
                "helpIconClosed",
                reader
            ),
            helpTextClosed = helpTextClosed ?: throw Util.missingProperty(
                "helpTextClosed",
                "helpTextClosed",
                reader
            ),
            helpIconOpened = helpIconOpened ?: throw Util.missingProperty(
                "helpIconOpened",
                "helpIconOpened",
                reader
            ),
            helpTextOpened = helpTextOpened ?: throw Util.missingProperty(
                "helpTextOpened",
                "helpTextOpened",
                reader
            ),
            helpText = helpText ?: throw Util.missingProperty("helpText", "helpText", reader),
            cardIcon = cardIcon ?: throw Util.missingProperty("cardIcon", "cardIcon", reader),
            claimButton = claimButton ?: throw Util.missingProperty(
                "claimButton",
                "claimButton",
                reader
            ),
            doButton = doButton ?: throw Util.missingProperty("doButton", "doButton", reader)
        )
    }

    /**
     * Writes every property, skipping none for null or default values, in the same key order that
     * fromJson's table uses.
     */
    override fun toJson(writer: JsonWriter, value_: MissionDoingItemDto?) {
        if (value_ == null) {
            // This adapter refuses a null DTO, so callers that may pass null must wrap it with
            // nullSafe(), as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("isLocked")
        booleanAdapter.toJson(writer, value_.isLocked)
        writer.name("cardBackgroundColor")
        stringAdapter.toJson(writer, value_.cardBackgroundColor)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("descriptionIcon")
        stringAdapter.toJson(writer, value_.descriptionIcon)
        writer.name("descriptionText")
        stringAdapter.toJson(writer, value_.descriptionText)
        writer.name("estimatedTimeOfCompletionIcon")
        stringAdapter.toJson(writer, value_.estimatedTimeOfCompletionIcon)
        writer.name("estimatedTimeOfCompletionText")
        stringAdapter.toJson(writer, value_.estimatedTimeOfCompletionText)
        writer.name("helpIconClosed")
        stringAdapter.toJson(writer, value_.helpIconClosed)
        writer.name("helpTextClosed")
        stringAdapter.toJson(writer, value_.helpTextClosed)
        writer.name("helpIconOpened")
        stringAdapter.toJson(writer, value_.helpIconOpened)
        writer.name("helpTextOpened")
        stringAdapter.toJson(writer, value_.helpTextOpened)
        writer.name("helpText")
        stringAdapter.toJson(writer, value_.helpText)
        writer.name("cardIcon")
        stringAdapter.toJson(writer, value_.cardIcon)
        writer.name("claimButton")
        serverButtonAdapter.toJson(writer, value_.claimButton)
        writer.name("doButton")
        serverButtonAdapter.toJson(writer, value_.doButton)
        writer.endObject()
    }

    /**
     * Label returned when the adapter is printed or logged.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MissionDoingItemDto)"
    }
}
