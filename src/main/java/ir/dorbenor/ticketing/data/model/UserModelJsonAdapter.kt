/*
 * Converts UserModel to and from JSON with keys first_name, last_name and picture. fromJson
 * collects values into locals and records in a bit mask which optional names appeared. When both
 * appeared it calls the constructor directly; otherwise it calls the defaults-applying constructor
 * through reflection, cached in constructorRef after the first lookup. picture is required and
 * non-null on both paths, while the two name fields accept JSON null.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class UserModelJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<UserModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
            "picture")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "firstName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "picture")

    /**
     * Volatile makes a constructor cached by one thread visible to others; two threads racing on
     * the first lookup both just fetch the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<UserModel>? = null

    public override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("UserModel").append(')')
    }

    public override fun fromJson(reader: JsonReader): UserModel {
        var firstName: String? = null
        var lastName: String? = null
        var picture: String? = null
        // Each optional parameter read from the JSON clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted here and still counts as present.
                    firstName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    lastName = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> picture = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("picture",
                        "picture", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 1 from -1 gives -4. For example, JSON with only first_name and
        // picture leaves the mask at -2, so the else branch runs and lastName takes its default.
        if (mask == -4) {
            // All optional parameters were present: call the constructor directly.
            return UserModel(
                firstName = firstName,
                lastName = lastName,
                picture = picture ?: throw Util.missingProperty("picture", "picture", reader)
            )
        } else {
            // Some parameters were absent: use the synthetic constructor that applies defaults.
            val localConstructor: Constructor<UserModel> = this.constructorRef
                    ?: UserModel::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DEFAULT_CONSTRUCTOR_MARKER parameter of the signature
            // looked up above.
            return localConstructor.newInstance(
                firstName,
                lastName,
                picture ?: throw Util.missingProperty("picture", "picture", reader),
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, `value`: UserModel?) {
        if (`value` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, `value`.firstName)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, `value`.lastName)
        writer.name("picture")
        stringAdapter.toJson(writer, `value`.picture)
        writer.endObject()
    }
}
