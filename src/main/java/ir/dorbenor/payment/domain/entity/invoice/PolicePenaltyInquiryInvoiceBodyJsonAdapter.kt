/*
 * Converts PolicePenaltyInquiryInvoiceBody to and from a JSON object with the keys otp, license
 * and code. fromJson reads keys in any order and skips unknown ones. It records in a bit mask
 * which defaulted parameters appeared, so absent ones keep their Kotlin defaults. When both
 * optional keys were present it calls the primary constructor directly; otherwise it uses a
 * reflected synthetic constructor cached in constructorRef.
 */
package ir.dorbenor.payment.domain.entity.invoice

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PolicePenaltyInquiryInvoiceBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PolicePenaltyInquiryInvoiceBody>() {
    /**
     * The index order here matches the branches in fromJson: 0 is otp, 1 is license and 2 is code;
     * selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("otp", "license", "code")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "otp")
    
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "license")
    
    /**
     * Filled lazily by the first decode that needs defaults; concurrent first calls may each do
     * the lookup and store the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PolicePenaltyInquiryInvoiceBody>? = null
    
    override fun toString(): String = "GeneratedJsonAdapter(${"PolicePenaltyInquiryInvoiceBody"})"    
    
    override fun fromJson(reader: JsonReader): PolicePenaltyInquiryInvoiceBody? {
        var otp: String? = null
        var license: String? = null
        var code: String? = null
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    otp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    // A JSON null for license fails here, while a missing license key fails later
                    // when the object is built.
                    license = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("license", "license", reader)
                }
                2 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // Clearing bits 0 and 2 of -1 gives -6, so both otp and code appeared and no default is
        // needed. A body with only license leaves mask at -1 and takes the else branch.
        if (mask == -6) {
            return PolicePenaltyInquiryInvoiceBody(
                otp = otp,
                license = license ?: throw Util.missingProperty("license", "license", reader),
                code = code,
            )
        } else {
            @Suppress("UNCHECKED_CAST")
            var localConstructor: Constructor<PolicePenaltyInquiryInvoiceBody>? = constructorRef
            if (localConstructor == null) {
                // The synthetic constructor takes the three values, then the mask whose still-set
                // bits select defaults, then a marker argument passed as null.
                localConstructor = PolicePenaltyInquiryInvoiceBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                constructorRef = localConstructor
            }
            return localConstructor.newInstance(
                otp, license ?: throw Util.missingProperty("license", "license", reader), code, mask, null
            )
        }
    }
    
    override fun toJson(writer: JsonWriter, value_: PolicePenaltyInquiryInvoiceBody?) {
        if (value_ == null) { throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.") }
        writer.beginObject()
        writer.name("otp")
        nullableStringAdapter.toJson(writer, value_.otp)
        writer.name("license")
        stringAdapter.toJson(writer, value_.license)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
