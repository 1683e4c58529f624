/*
 * Converts DebtResponse objects to and from JSON objects with thirteen snake_case or camelCase
 * keys, using one shared child adapter per value type. fromJson reads keys in any order into local
 * variables and records in a bit mask which of the four defaulted properties (payable, selectable,
 * selectedByDefault, confirmNeeded) were seen. When all four were seen it calls the normal
 * constructor. Otherwise it calls, by reflection, Kotlin's defaults constructor with the mask,
 * caching that constructor in constructorRef. toJson writes every property back under the same
 * keys fromJson accepts, so output can be read again by this adapter.
 */
package ir.dorbenor.debts.domain.entity.debtResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DebtResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DebtResponse>() {
    /**
     * The position of each name here is the index selectName returns, and the when branches in
     * fromJson depend on it, so reordering or inserting names shifts every branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "payable",
            "selectable",
            "selected_by_default",
            "table",
            "total_price",
            "total_price_formatted",
            "total_price_currency_formatted",
            "type",
            "hasDetails",
            "hint",
            "masked_vin",
            "masked_national_code",
            "confirm_needed",
        )

    /**
     * Shared by all three non-null Boolean properties; the name passed is just the first property
     * that uses it.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.javaPrimitiveType,
            emptySet(),
            "payable",
        )

    private val debtTableAdapter: JsonAdapter<DebtTable> =
        moshi.adapter(
            DebtTable::class.java,
            emptySet(),
            "table",
        )

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "totalPrice",
        )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "totalPriceFormatted",
        )

    /**
     * Uses the boxed Boolean type so JSON null can be read and written for hasDetails and
     * confirmNeeded.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "hasDetails",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "hint",
        )

    /**
     * Cached reflective lookup of the defaults constructor; concurrent callers may each look it up
     * and store it, and any stored result is equally usable.
     */
    @Volatile
    private var constructorRef: Constructor<DebtResponse>? = null

    override fun toString(): String =
        buildString(34) {
            append("GeneratedJsonAdapter(").append("DebtResponse").append(')')
        }

    /**
     * Throws when a required key is absent, when a non-null property holds JSON null, or when the
     * reflective constructor fails; keys not in options are skipped with their values.
     */
    override fun fromJson(reader: JsonReader): DebtResponse {
        // false is only a placeholder: if the key is absent, its mask bit stays set and the
        // defaults constructor ignores this value.
        var payable: Boolean? = false
        var selectable: Boolean? = false
        var selectedByDefault: Boolean? = false
        // null here means the key has not been read yet, which is how absence of properties
        // without a mask bit is detected after the loop.
        var table: DebtTable? = null
        var totalPrice: Int? = null
        var totalPriceFormatted: String? = null
        var totalPriceCurrencyFormatted: String? = null
        var type: String? = null
        var hasDetails: Boolean? = null
        var hint: String? = null
        var maskedVin: String? = null
        var maskedNationalCode: String? = null
        var confirmNeeded: Boolean? = null

        // All bits start set, meaning every defaulted property counts as absent until its key is
        // read.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // 0..7: Non-null fields
                0 -> {
                    // A JSON null for a non-null property fails here with unexpectedNull, which
                    // differs from an absent key, reported later with missingProperty.
                    payable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("payable", "payable", reader)
                    mask = mask and 0x1.inv() // Field present
                }

                1 -> {
                    selectable =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selectable", "selectable", reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    selectedByDefault =
                        booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("selectedByDefault", "selected_by_default", reader)
                    mask = mask and 0x4.inv()
                }

                // table has no mask bit, so only the null check after the loop detects that it is
                // missing.
                3 -> {
                    table =
                        debtTableAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("table", "table", reader)
                }

                4 -> {
                    totalPrice =
                        intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalPrice", "total_price", reader)
                }

                5 -> {
                    totalPriceFormatted =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "totalPriceFormatted",
                                "total_price_formatted",
                                reader,
                            )
                }

                6 -> {
                    totalPriceCurrencyFormatted =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "totalPriceCurrencyFormatted",
                                "total_price_currency_formatted",
                                reader,
                            )
                }

                7 -> {
                    type =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader)
                }

                // 8..12: Nullable fields
                8 -> {
                    // For these nullable properties an explicit JSON null and an absent key both
                    // leave null, and the two cannot be told apart afterwards.
                    hasDetails = nullableBooleanAdapter.fromJson(reader)
                }

                9 -> {
                    hint = nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    maskedVin = nullableStringAdapter.fromJson(reader)
                }

                11 -> {
                    maskedNationalCode = nullableStringAdapter.fromJson(reader)
                }

                12 -> {
                    confirmNeeded = nullableBooleanAdapter.fromJson(reader)
                    // confirmNeeded is the only nullable property with a mask bit, 0x1000 being
                    // bit 12 for parameter index 12, so an absent key gets the constructor default
                    // while an explicit null is passed through as null.
                    mask = mask and 0x1000.inv()
                }
            }
        }
        reader.endObject()

        // -4104 is ~0x1007: every field with a default value (bits 0, 1, 2 and 12) was present.
        if (mask == -4104) {
            // Fast path: all defaulted properties were read, and each read throws on null, so the
            // !! assertions on the first three hold and no reflection is needed.
            @Suppress("UNCHECKED_CAST")
            return DebtResponse(
                payable = payable!!,
                selectable = selectable!!,
                selectedByDefault = selectedByDefault!!,
                table = table ?: throw Util.missingProperty("table", "table", reader),
                totalPrice = totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader),
                totalPriceFormatted =
                    totalPriceFormatted
                        ?: throw Util.missingProperty("totalPriceFormatted", "total_price_formatted", reader),
                totalPriceCurrencyFormatted =
                    totalPriceCurrencyFormatted
                        ?: throw Util.missingProperty(
                            "totalPriceCurrencyFormatted",
                            "total_price_currency_formatted",
                            reader,
                        ),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                hasDetails = hasDetails,
                hint = hint,
                maskedVin = maskedVin,
                maskedNationalCode = maskedNationalCode,
                confirmNeeded = confirmNeeded,
            )
        }

        // Some fields with default values were absent: use the synthetic defaults constructor with the mask.
        val localConstructor =
            this.constructorRef
                ?: DebtResponse::class.java
                    .getDeclaredConstructor(
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        DebtTable::class.java,
                        Int::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaObjectType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER,
                    ).also { this.constructorRef = it }
        // Example: JSON without selectable and confirm_needed clears bits 0 and 2 only, giving
        // mask -1 and ~0x5 = -6; bits 1 and 12 stay set, so the constructor uses defaults for
        // those two, and the placeholder false for selectable is ignored. Exceptions thrown inside
        // the constructor arrive wrapped by reflection.
        return localConstructor
            .newInstance(
                payable,
                selectable,
                selectedByDefault,
                table ?: throw Util.missingProperty("table", "table", reader), // 3
                totalPrice ?: throw Util.missingProperty("totalPrice", "total_price", reader), // 4
                totalPriceFormatted
                    ?: throw Util.missingProperty("totalPriceFormatted", "total_price_formatted", reader), // 5
                totalPriceCurrencyFormatted
                    ?: throw Util.missingProperty(
                        "totalPriceCurrencyFormatted",
                        "total_price_currency_formatted",
                        reader,
                    ), // 6
                type ?: throw Util.missingProperty("type", "type", reader), // 7
                hasDetails, // 8
                hint, // 9
                maskedVin, // 10
                maskedNationalCode, // 11
                confirmNeeded, // 12
                mask, // 13
                null, // 14
            )
    }

    /**
     * Writes every property in a fixed order; whether a key with a null value appears in the
     * output follows the writer's serializeNulls setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value_: DebtResponse?,
    ) {
        // The adapter itself rejects null, so callers that need null support must wrap it with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payable")
        booleanAdapter.toJson(writer, value_.payable)
        writer.name("selectable")
        booleanAdapter.toJson(writer, value_.selectable)
        writer.name("selected_by_default")
        booleanAdapter.toJson(writer, value_.selectedByDefault)
        writer.name("table")
        debtTableAdapter.toJson(writer, value_.table)
        writer.name("total_price")
        intAdapter.toJson(writer, value_.totalPrice)
        writer.name("total_price_formatted")
        stringAdapter.toJson(writer, value_.totalPriceFormatted)
        writer.name("total_price_currency_formatted")
        stringAdapter.toJson(writer, value_.totalPriceCurrencyFormatted)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        // Nullable fields
        writer.name("hasDetails")
        nullableBooleanAdapter.toJson(writer, value_.hasDetails)
        writer.name("hint")
        nullableStringAdapter.toJson(writer, value_.hint)
        writer.name("masked_vin")
        nullableStringAdapter.toJson(writer, value_.maskedVin)
        writer.name("masked_national_code")
        nullableStringAdapter.toJson(writer, value_.maskedNationalCode)
        writer.name("confirm_needed")
        nullableBooleanAdapter.toJson(writer, value_.confirmNeeded)
        writer.endObject()
    }
}
