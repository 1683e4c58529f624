/*
 * Converts IntroductionToFriendsModel to and from a JSON object using one shared String adapter.
 * fromJson matches keys by index against a prebuilt Options table, gathers values into nullable
 * locals and builds the model only after the object closes, while toJson writes the five keys in
 * fixed order. Both directions refuse nulls by throwing.
 */
package ir.dorbenor.introductionToFriends.domain.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

// This class is the generated JSON adapter for the IntroductionToFriendsModel.
class IntroductionToFriendsModelJsonAdapter(moshi: Moshi) : JsonAdapter<IntroductionToFriendsModel>() {

    /**
     * Positions here are the selectName results 0 to 4 in fromJson, so reordering names without
     * reordering the when branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "title", "description", "referral_code",
        "share_text", "share_subject"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(IntroductionToFriendsModel)")
    }

    override fun fromJson(reader: JsonReader): IntroductionToFriendsModel {
        // A local still null after the loop means its key never appeared.
        var title: String? = null
        var description: String? = null
        var referralCode: String? = null
        var shareText: String? = null
        var shareSubject: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Known keys give their index, e.g. "share_text" gives 3, and any other key gives -1.
            // A repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                // A JSON null throws here at once rather than being stored.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> referralCode = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("referralCode", "referral_code", reader)
                3 -> shareText = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shareText", "share_text", reader)
                4 -> shareSubject = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("shareSubject", "share_subject", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested objects or arrays, so unknown keys are
                    // ignored rather than breaking the read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty, naming both the property and its JSON key.
        return IntroductionToFriendsModel(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            referralCode = referralCode ?: throw Util.missingProperty("referralCode", "referral_code", reader),
            shareText = shareText ?: throw Util.missingProperty("shareText", "share_text", reader),
            shareSubject = shareSubject ?: throw Util.missingProperty("shareSubject", "share_subject", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: IntroductionToFriendsModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Uses the same snake_case names that fromJson reads, so the output parses back into an
        // equal model.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("referral_code")
        stringAdapter.toJson(writer, value_.referralCode)
        writer.name("share_text")
        stringAdapter.toJson(writer, value_.shareText)
        writer.name("share_subject")
        stringAdapter.toJson(writer, value_.shareSubject)
        writer.endObject()
    }
}
