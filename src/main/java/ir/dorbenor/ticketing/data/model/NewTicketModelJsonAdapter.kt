/*
 * Reads and writes NewTicketModel as a JSON object with the keys title, message and department.
 * While reading, fromJson records in mask0 whether department was present. If it was, the primary
 * constructor is called directly. If not, a Kotlin default-arguments constructor is called through
 * reflection so that department takes its declared default. That constructor is looked up once and
 * then cached in constructorRef.
 */
package ir.dorbenor.ticketing.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class NewTicketModelJsonAdapter(moshi: Moshi) : JsonAdapter<NewTicketModel>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "message", "department")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<NewTicketModel>? = null

    override fun fromJson(reader: JsonReader): NewTicketModel {
        var title: String? = null
        var message: String? = null
        var department: String? = null
        // mask0 starts with all bits set. Bit value 4 stands for the third constructor parameter,
        // department, and a set bit means "use the default".
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    title = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    message = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("message", "message", reader)
                }
                2 -> {
                    department = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("department", "department", reader)
                    // Clearing bit 4 turns -1 into -5, which marks department as supplied.
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"a","message":"b","department":"sales"} leaves mask0 at -5, so the
        // direct call is used. {"title":"a","message":"b"} leaves it at -1, so the reflective call
        // passes department as null with bit 4 set, and the result gets "support".
        return if (mask0 == -5) {
            NewTicketModel(title ?: throw Util.missingProperty("title", "title", reader), message ?:
                throw Util.missingProperty("message", "message", reader), department as String)
        } else {
            @Suppress("UNCHECKED_CAST")
            this.constructorRef.let {
                // The parameter types are three Strings, the int mask and the marker type. The
                // final null argument fills the marker slot.
                it ?: NewTicketModel::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            }.newInstance(title ?: throw Util.missingProperty("title", "title", reader), message ?: throw Util.missingProperty("message", "message", reader), department, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: NewTicketModel?): Unit {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("message")
        this.stringAdapter.toJson(writer, value.message)
        writer.name("department")
        this.stringAdapter.toJson(writer, value.department)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"NewTicketModel"})"
}
