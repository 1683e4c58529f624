/*
 * Reads and writes SetPasswordBody using the JSON names from its @Json annotations, not the Kotlin
 * property names. Both strings are required. fromJson fails on an explicit null as soon as the
 * value is read, and on an absent key once the object has closed.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetPasswordBodyJsonAdapter(moshi: Moshi) : JsonAdapter<SetPasswordBody>() {
    /**
     * These are JSON names, so a body keyed by password falls into the -1 branch and is skipped,
     * and then fails as missing.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("document_bag_pin",
            "document_bag_pin_confirmation")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "password")

    public override fun fromJson(reader: JsonReader): SetPasswordBody {
        var password: String? = null
        var confirmPassword: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
            0 -> {
                password = this.stringAdapter.fromJson(reader)
                if (password == null) {
                    // Both the property name and the JSON key are passed, so the failure can name
                    // each one.
                    throw Util.unexpectedNull("password", "document_bag_pin", reader)
                }
            }

            1 -> {
                confirmPassword = this.stringAdapter.fromJson(reader)
                if (confirmPassword == null) {
                    throw Util.unexpectedNull("confirmPassword",
                        "document_bag_pin_confirmation", reader)
                }
            }

            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            }
        }
        reader.endObject()
        // If only document_bag_pin is present, construction throws missingProperty for
        // confirmPassword.
        return SetPasswordBody(
        password = password ?: throw Util.missingProperty("password", "document_bag_pin",
            reader),
        confirmPassword = confirmPassword ?: throw
                Util.missingProperty("confirmPassword", "document_bag_pin_confirmation", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: SetPasswordBody?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The output keys mirror the ones fromJson matches, so a written body reads back
        // unchanged.
        writer.name("document_bag_pin")
        this.stringAdapter.toJson(writer, value_.password)
        writer.name("document_bag_pin_confirmation")
        this.stringAdapter.toJson(writer, value_.confirmPassword)
        writer.endObject()
    }

    /**
     * 37 is 21 prefix characters, 15 for the type name and one parenthesis.
     */
    public override fun toString(): String = buildString(37) { append("GeneratedJsonAdapter(").append("SetPasswordBody").append(')') }
}
