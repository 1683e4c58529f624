/*
 * Reads and writes ServiceFormItemDto as a JSON object with eight known keys, each tied by its
 * position in options to one property. fromJson collects values into nullable locals while
 * scanning keys in whatever order they arrive, then checks the required ones once the object is
 * closed, so key order in the JSON does not matter. toJson always writes all eight names in the
 * fixed order of the options list. Adapters for nested and primitive types are obtained from the
 * Moshi instance once, at construction, and reused for every call.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

class ServiceFormItemDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceFormItemDto>() {
    /**
     * The order of these names fixes the indexes that selectName returns and the when branches
     * match; reordering them without changing fromJson would feed values to the wrong property,
     * e.g. swapping key and title would pass a string to the list adapter.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key", "title", "iconUrl", "placeHolder", "trailing", "target", "sheetContent", "isMultiLine")
    
    /**
     * This one String adapter serves key, iconUrl and target alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")
    
    private val listOfTextDtoAdapter: JsonAdapter<List<TextDto>> = moshi.adapter(Types.newParameterizedType(List::class.java, TextDto::class.java), emptySet(), "title")
    
    private val nullableTextDtoAdapter: JsonAdapter<TextDto?> = moshi.adapter(TextDto::class.java, emptySet(), "placeHolder")
    
    private val nullableTrailingDtoAdapter: JsonAdapter<TrailingDto?> = moshi.adapter(TrailingDto::class.java, emptySet(), "trailing")
    
    private val nullableFormItemSheetContentDtoAdapter: JsonAdapter<FormItemSheetContentDto?> = moshi.adapter(FormItemSheetContentDto::class.java, emptySet(), "sheetContent")
    
    /**
     * Backed by the primitive boolean type, so a JSON string such as "true" is rejected rather
     * than converted.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isMultiLine")

    override fun fromJson(reader: JsonReader): ServiceFormItemDto {
        reader.beginObject()
        var key: String? = null
        var title: List<TextDto>? = null
        var iconUrl: String? = null
        var placeHolder: TextDto? = null
        var trailing: TrailingDto? = null
        var target: String? = null
        var sheetContent: FormItemSheetContentDto? = null
        var isMultiLine: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required fields throw at once on an explicit JSON null; a duplicate key simply
                // replaces the earlier value.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> title = listOfTextDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                2 -> iconUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iconUrl", "iconUrl", reader)
                // Nullable fields accept JSON null, so a present null and an absent key both leave
                // the property null.
                3 -> placeHolder = nullableTextDtoAdapter.fromJson(reader)
                4 -> trailing = nullableTrailingDtoAdapter.fromJson(reader)
                5 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target", "target", reader)
                6 -> sheetContent = nullableFormItemSheetContentDtoAdapter.fromJson(reader)
                7 -> isMultiLine = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isMultiLine", "isMultiLine", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are reported here, after the whole object has been read; key is
        // checked before title, so an object lacking both reports key.
        return ServiceFormItemDto(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            iconUrl = iconUrl ?: throw Util.missingProperty("iconUrl", "iconUrl", reader),
            placeHolder = placeHolder,
            trailing = trailing,
            target = target ?: throw Util.missingProperty("target", "target", reader),
            sheetContent = sheetContent,
            isMultiLine = isMultiLine ?: throw Util.missingProperty("isMultiLine", "isMultiLine", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceFormItemDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value_.key)
        writer.name("title")
        listOfTextDtoAdapter.toJson(writer, value_.title)
        writer.name("iconUrl")
        stringAdapter.toJson(writer, value_.iconUrl)
        writer.name("placeHolder")
        nullableTextDtoAdapter.toJson(writer, value_.placeHolder)
        writer.name("trailing")
        nullableTrailingDtoAdapter.toJson(writer, value_.trailing)
        writer.name("target")
        stringAdapter.toJson(writer, value_.target)
        writer.name("sheetContent")
        nullableFormItemSheetContentDtoAdapter.toJson(writer, value_.sheetContent)
        writer.name("isMultiLine")
        booleanAdapter.toJson(writer, value_.isMultiLine)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ServiceFormItemDto)"
}
