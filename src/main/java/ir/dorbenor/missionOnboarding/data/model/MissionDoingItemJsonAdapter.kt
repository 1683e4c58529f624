/*
 * Converts between JSON objects and MissionDoingItem values using Moshi's streaming JsonReader and
 * JsonWriter. The constructor asks the given Moshi for one adapter per value type (Int, Boolean,
 * String and MissionButton), and both directions hand each field to the matching shared adapter.
 * fromJson walks the object key by key, matches names against a fixed options table and holds each
 * value in a nullable local. It builds the item only after every one of the sixteen keys has been
 * seen with a non-null value. toJson writes the same sixteen keys back in table order, so fromJson
 * can read its output again.
 */
package ir.dorbenor.missionOnboarding.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class MissionDoingItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MissionDoingItem>() {

    /**
     * Key table matched by selectName in fromJson. Each name's position is the number the when
     * branches test, so inserting, removing or reordering an entry shifts every later index and
     * must be mirrored in the branches; for example, "title" sits at position 3 and is handled by
     * branch 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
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

    /**
     * One Int adapter serves every Int field. The trailing name is just the first field that
     * needed it, not a limit on where the adapter is used.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "id"
    )

    /**
     * Boolean adapter used only for isLocked, both when reading and when writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isLocked")

    /**
     * Shared by all twelve string fields, from cardBackgroundColor through cardIcon, even though
     * only the first field's name is passed here.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "cardBackgroundColor")

    /**
     * One MissionButton adapter is reused for both claimButton and doButton, so both buttons are
     * read and written in the same JSON shape.
     */
    private val missionButtonAdapter: JsonAdapter<MissionButton> =
        moshi.adapter<MissionButton>(MissionButton::class.java, emptySet(), "claimButton")

    /**
     * The initial capacity 38 is the exact length of the result: 21 characters of prefix, 16 of
     * type name and 1 closing parenthesis, so the builder never has to grow.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("MissionDoingItem").append(')') }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): MissionDoingItem {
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
        var claimButton: MissionButton? = null
        var doButton: MissionButton? = null
        // Fails if the next token is not the start of an object, so a JSON array or a bare value
        // is rejected before any field is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not in the
            // table.
            when (reader.selectName(this.options)) {
                0 -> {
                    // A key present with an explicit JSON null is rejected at once rather than
                    // treated as missing, so {"id": null} fails here instead of at the
                    // missing-property checks below.
                    id = this.intAdapter.fromJson(reader)
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }

                }
                1 -> {
                    isLocked = this.booleanAdapter.fromJson(reader)
                    if (isLocked == null) {
                        throw Util.unexpectedNull("isLocked", "isLocked", reader)
                    }

                }
                2 -> {
                    cardBackgroundColor = this.stringAdapter.fromJson(reader)
                    if (cardBackgroundColor == null) {
                        throw Util.unexpectedNull("cardBackgroundColor",
                            "cardBackgroundColor", reader)
                    }

                }
                3 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }

                }
                4 -> {
                    descriptionIcon = this.stringAdapter.fromJson(reader)
                    if (descriptionIcon == null) {
                        throw Util.unexpectedNull("descriptionIcon",
                            "descriptionIcon", reader)
                    }

                }
                5 -> {
                    descriptionText = this.stringAdapter.fromJson(reader)
                    if (descriptionText == null) {
                        throw Util.unexpectedNull("descriptionText",
                            "descriptionText", reader)
                    }

                }
                6 -> {
                    estimatedTimeOfCompletionIcon = this.stringAdapter.fromJson(reader)
                    if (estimatedTimeOfCompletionIcon == null) {
                        throw Util.unexpectedNull("estimatedTimeOfCompletionIcon",
                            "estimatedTimeOfCompletionIcon", reader)
                    }

                }
                7 -> {
                    estimatedTimeOfCompletionText = this.stringAdapter.fromJson(reader)
                    if (estimatedTimeOfCompletionText == null) {
                        throw Util.unexpectedNull("estimatedTimeOfCompletionText",
                            "estimatedTimeOfCompletionText", reader)
                    }

                }
                8 -> {
                    helpIconClosed = this.stringAdapter.fromJson(reader)
                    if (helpIconClosed == null) {
                        throw Util.unexpectedNull("helpIconClosed", "helpIconClosed", reader)
                    }

                }
                9 -> {
                    helpTextClosed = this.stringAdapter.fromJson(reader)
                    if (helpTextClosed == null) {
                        throw Util.unexpectedNull("helpTextClosed", "helpTextClosed", reader)
                    }

                }
                10 -> {
                    helpIconOpened = this.stringAdapter.fromJson(reader)
                    if (helpIconOpened == null) {
                        throw Util.unexpectedNull("helpIconOpened", "helpIconOpened", reader)
                    }

                }
                11 -> {
                    helpTextOpened = this.stringAdapter.fromJson(reader)
                    if (helpTextOpened == null) {
                        throw Util.unexpectedNull("helpTextOpened", "helpTextOpened", reader)
                    }

                }
                12 -> {
                    helpText = this.stringAdapter.fromJson(reader)
                    if (helpText == null) {
                        throw Util.unexpectedNull("helpText", "helpText", reader)
                    }

                }
                13 -> {
                    cardIcon = this.stringAdapter.fromJson(reader)
                    if (cardIcon == null) {
                        throw Util.unexpectedNull("cardIcon", "cardIcon", reader)
                    }

                }
                14 -> {
                    claimButton = this.missionButtonAdapter.fromJson(reader)
                    if (claimButton == null) {
                        throw Util.unexpectedNull("claimButton", "claimButton", reader)
                    }

                }
                15 -> {
                    doButton = this.missionButtonAdapter.fromJson(reader)
                    if (doButton == null) {
                        throw Util.unexpectedNull("doButton", "doButton", reader)
                    }

                }
                -1 -> {
                    // Unknown keys are discarded, name and value together, so extra fields do not
                    // stop parsing; a nested object or array under such a key is skipped whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader sits just past this object for whatever parses
        // next.
        reader.endObject()
        // Every key is required. The checks run in table order, so when several keys are absent
        // the error names the first one: a payload lacking both id and title reports id.
        if (id == null) {
            throw Util.missingProperty("id", "id", reader)
        }
        if (isLocked == null) {
            throw Util.missingProperty("isLocked", "isLocked", reader)
        }
        if (cardBackgroundColor == null) {
            throw Util.missingProperty("cardBackgroundColor", "cardBackgroundColor", reader)
        }
        if (title == null) {
            throw Util.missingProperty("title", "title", reader)
        }
        if (descriptionIcon == null) {
            throw Util.missingProperty("descriptionIcon", "descriptionIcon", reader)
        }
        if (descriptionText == null) {
            throw Util.missingProperty("descriptionText", "descriptionText", reader)
        }
        if (estimatedTimeOfCompletionIcon == null) {
            throw Util.missingProperty("estimatedTimeOfCompletionIcon",
                "estimatedTimeOfCompletionIcon", reader)
        }
        if (estimatedTimeOfCompletionText == null) {
            throw Util.missingProperty("estimatedTimeOfCompletionText",
                "estimatedTimeOfCompletionText", reader)
        }
        if (helpIconClosed == null) {
            throw Util.missingProperty("helpIconClosed", "helpIconClosed", reader)
        }
        if (helpTextClosed == null) {
            throw Util.missingProperty("helpTextClosed", "helpTextClosed", reader)
        }
        if (helpIconOpened == null) {
            throw Util.missingProperty("helpIconOpened", "helpIconOpened", reader)
        }
        if (helpTextOpened == null) {
            throw Util.missingProperty("helpTextOpened", "helpTextOpened", reader)
        }
        if (helpText == null) {
            throw Util.missingProperty("helpText", "helpText", reader)
        }
        if (cardIcon == null) {
            throw Util.missingProperty("cardIcon", "cardIcon", reader)
        }
        if (claimButton == null) {
            throw Util.missingProperty("claimButton", "claimButton", reader)
        }
        if (doButton == null) {
            throw Util.missingProperty("doButton", "doButton", reader)
        }
        // Past the checks every local is smart-cast to its non-null type, and id.toInt() returns
        // the same Int value.
        return MissionDoingItem(
            id = id.toInt(),
            isLocked = isLocked,
            cardBackgroundColor = cardBackgroundColor,
            title = title,
            descriptionIcon = descriptionIcon,
            descriptionText = descriptionText,
            estimatedTimeOfCompletionIcon = estimatedTimeOfCompletionIcon,
            estimatedTimeOfCompletionText = estimatedTimeOfCompletionText,
            helpIconClosed = helpIconClosed,
            helpTextClosed = helpTextClosed,
            helpIconOpened = helpIconOpened,
            helpTextOpened = helpTextOpened,
            helpText = helpText,
            cardIcon = cardIcon,
            claimButton = claimButton,
            doButton = doButton
        )
    }

    /**
     * Writes every field under its JSON key in the same order as the options table, delegating
     * each value to the shared adapters, so the result is the object fromJson expects.
     */
    override fun toJson(writer: JsonWriter, value_: MissionDoingItem?) {
        // Null is refused instead of being written as JSON null; calling nullSafe() on this
        // adapter adds that handling.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        this.intAdapter.toJson(writer, value_.id)
        writer.name("isLocked")
        this.booleanAdapter.toJson(writer, value_.isLocked)
        writer.name("cardBackgroundColor")
        this.stringAdapter.toJson(writer, value_.cardBackgroundColor)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("descriptionIcon")
        this.stringAdapter.toJson(writer, value_.descriptionIcon)
        writer.name("descriptionText")
        this.stringAdapter.toJson(writer, value_.descriptionText)
        writer.name("estimatedTimeOfCompletionIcon")
        this.stringAdapter.toJson(writer, value_.estimatedTimeOfCompletionIcon)
        writer.name("estimatedTimeOfCompletionText")
        this.stringAdapter.toJson(writer, value_.estimatedTimeOfCompletionText)
        writer.name("helpIconClosed")
        this.stringAdapter.toJson(writer, value_.helpIconClosed)
        writer.name("helpTextClosed")
        this.stringAdapter.toJson(writer, value_.helpTextClosed)
        writer.name("helpIconOpened")
        this.stringAdapter.toJson(writer, value_.helpIconOpened)
        writer.name("helpTextOpened")
        this.stringAdapter.toJson(writer, value_.helpTextOpened)
        writer.name("helpText")
        this.stringAdapter.toJson(writer, value_.helpText)
        writer.name("cardIcon")
        this.stringAdapter.toJson(writer, value_.cardIcon)
        writer.name("claimButton")
        this.missionButtonAdapter.toJson(writer, value_.claimButton)
        writer.name("doButton")
        this.missionButtonAdapter.toJson(writer, value_.doButton)
        writer.endObject()
    }
}
