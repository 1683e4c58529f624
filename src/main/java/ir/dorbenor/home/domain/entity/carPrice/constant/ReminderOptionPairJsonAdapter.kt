/*
 * Reads and writes ReminderOptionPair as a JSON object holding the string keys "label" and
 * "value". fromJson matches each key against a prebuilt options table and keeps the parsed strings
 * in nullable locals. It constructs the pair after endObject. toJson emits label, then value. A
 * single String adapter from the supplied Moshi instance handles every string in both directions.
 */
package ir.dorbenor.home.domain.entity.carPrice.constant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A type adapter that is generated for [ReminderOptionPair].
 */
@Suppress(
    "Api",
    "DEPRECATION",
    "RedundantVisibilityModifier",
 )
public class ReminderOptionPairJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ReminderOptionPair>() {
    /**
     * selectName maps "label" to 0 and "value" to 1 by their position in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "label")

    public override fun fromJson(reader: JsonReader): ReminderOptionPair {
        var label: String? = null
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When no option matches, selectName returns -1 without consuming the name. That is
            // why the -1 branch calls skipName before skipValue, and why unknown keys are ignored.
            when(reader.selectName(options)) {
                0 -> {
                    // label
                    label = stringAdapter.fromJson(reader)
                    // An explicit null fails immediately and reports the reader's path. A
                    // duplicate key overwrites the earlier string.
                    if(label == null) throw Util.unexpectedNull("label", "label", reader)
                }
                1 -> {
                    // value
                    value_ = stringAdapter.fromJson(reader)
                    if(value_ == null) throw Util.unexpectedNull("value__", "value", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                    continue
                }
            }
        }
        reader.endObject()
        return ReminderOptionPair(
            label = label ?: throw Util.missingProperty("label", "label", reader),
            value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: ReminderOptionPair?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        stringAdapter.toJson(writer, value_.label)
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    /**
     * 40 = 21 for "GeneratedJsonAdapter(" + 18 for "ReminderOptionPair" + 1 for ')'.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ReminderOptionPair").append(')')
    }
}
