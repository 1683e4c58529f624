/*
 * Converts TechnicalStatusItemDto to and from JSON objects with Moshi. The constructor gets one
 * delegate adapter per value type from the given Moshi instance. fromJson walks the object's keys,
 * matches each one against a fixed table of sixteen names and keeps the decoded value in a local
 * variable, then builds the DTO and fails if a required key was missing or null. toJson writes
 * every property back under the same names, in the same order as the table.
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfile.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import ir.dorbenor.carProfile.data.dataSource.remote.model.ButtonDto
import ir.dorbenor.carProfile.data.dataSource.remote.model.TextDto

class TechnicalStatusItemDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<TechnicalStatusItemDto>() {
    /**
     * selectName returns a name's position in this table, and the when branches in fromJson depend
     * on that order, so inserting a name shifts every later index; for example "progress" is index
     * 9 and "completionInformation" is 15.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "title", "backgroundColor", "descriptionDetail", "descriptionDetailColor", "descriptionTitle", "descriptionTitleColor", "icon", "progress", "routeParameters", "routeTarget", "routeType", "status", "statusColor", "completionInformation")

    /**
     * Shared by the six string properties that must not be null: type, backgroundColor, icon,
     * routeParameters, routeTarget and routeType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    /**
     * javaObjectType asks for the boxed Integer, so a JSON null comes back as null rather than
     * failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val textDtoAdapter: JsonAdapter<TextDto> = moshi.adapter(TextDto::class.java, emptySet(), "title")

    /**
     * Used for the six optional strings (descriptionDetail, descriptionDetailColor,
     * descriptionTitle, descriptionTitleColor, status, statusColor), where a JSON null or a
     * missing key is kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "descriptionDetail")

    private val progressDtoAdapter: JsonAdapter<ProgressDto> = moshi.adapter(ProgressDto::class.java, emptySet(), "progress")

    private val nullableButtonDtoAdapter: JsonAdapter<ButtonDto?> = moshi.adapter(ButtonDto::class.java, emptySet(), "completionInformation")

    override fun fromJson(reader: JsonReader): TechnicalStatusItemDto {
        // For required properties, a local that is still null after the loop means the key never
        // appeared, because an explicit null already threw inside the loop; for optional
        // properties, a missing key and an explicit null both end as null.
        var type: String? = null
        var id: Int? = null
        var title: TextDto? = null
        var backgroundColor: String? = null
        var descriptionDetail: String? = null
        var descriptionDetailColor: String? = null
        var descriptionTitle: String? = null
        var descriptionTitleColor: String? = null
        var icon: String? = null
        var progress: ProgressDto? = null
        var routeParameters: String? = null
        var routeTarget: String? = null
        var routeType: String? = null
        var status: String? = null
        var statusColor: String? = null
        var completionInformation: ButtonDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, since each
            // branch just reassigns its local.
            when (reader.selectName(options)) {
                // An explicit JSON null on a required key fails here at once with unexpectedNull,
                // not later with missingProperty.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> id = nullableIntAdapter.fromJson(reader)
                2 -> title = textDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
                4 -> descriptionDetail = nullableStringAdapter.fromJson(reader)
                5 -> descriptionDetailColor = nullableStringAdapter.fromJson(reader)
                6 -> descriptionTitle = nullableStringAdapter.fromJson(reader)
                7 -> descriptionTitleColor = nullableStringAdapter.fromJson(reader)
                8 -> icon = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icon", "icon", reader)
                9 -> progress = progressDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("progress", "progress", reader)
                10 -> routeParameters = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeParameters", "routeParameters", reader)
                11 -> routeTarget = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeTarget", "routeTarget", reader)
                12 -> routeType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeType", "routeType", reader)
                13 -> status = nullableStringAdapter.fromJson(reader)
                14 -> statusColor = nullableStringAdapter.fromJson(reader)
                15 -> completionInformation = nullableButtonDtoAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects or arrays, so
                    // the next hasNext check starts at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required properties are checked in argument order, so when several are missing the error
        // names the first one; for example {"id": 5} fails on "type" before "title" is checked.
        return TechnicalStatusItemDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader),
            descriptionDetail = descriptionDetail,
            descriptionDetailColor = descriptionDetailColor,
            descriptionTitle = descriptionTitle,
            descriptionTitleColor = descriptionTitleColor,
            icon = icon ?: throw Util.missingProperty("icon", "icon", reader),
            progress = progress ?: throw Util.missingProperty("progress", "progress", reader),
            routeParameters = routeParameters ?: throw Util.missingProperty("routeParameters", "routeParameters", reader),
            routeTarget = routeTarget ?: throw Util.missingProperty("routeTarget", "routeTarget", reader),
            routeType = routeType ?: throw Util.missingProperty("routeType", "routeType", reader),
            status = status,
            statusColor = statusColor,
            completionInformation = completionInformation
        )
    }

    /**
     * Each property is written, optional ones included, so a null optional value is passed to the
     * writer as a JSON null; whether the key then appears in the output depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: TechnicalStatusItemDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The key names written here must match the options table, or fromJson on this output
        // would skip the renamed values as unknown.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("id")
        nullableIntAdapter.toJson(writer, value.id)
        writer.name("title")
        textDtoAdapter.toJson(writer, value.title)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value.backgroundColor)
        writer.name("descriptionDetail")
        nullableStringAdapter.toJson(writer, value.descriptionDetail)
        writer.name("descriptionDetailColor")
        nullableStringAdapter.toJson(writer, value.descriptionDetailColor)
        writer.name("descriptionTitle")
        nullableStringAdapter.toJson(writer, value.descriptionTitle)
        writer.name("descriptionTitleColor")
        nullableStringAdapter.toJson(writer, value.descriptionTitleColor)
        writer.name("icon")
        stringAdapter.toJson(writer, value.icon)
        writer.name("progress")
        progressDtoAdapter.toJson(writer, value.progress)
        writer.name("routeParameters")
        stringAdapter.toJson(writer, value.routeParameters)
        writer.name("routeTarget")
        stringAdapter.toJson(writer, value.routeTarget)
        writer.name("routeType")
        stringAdapter.toJson(writer, value.routeType)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value.status)
        writer.name("statusColor")
        nullableStringAdapter.toJson(writer, value.statusColor)
        writer.name("completionInformation")
        nullableButtonDtoAdapter.toJson(writer, value.completionInformation)
        writer.endObject()
    }

    /**
     * The initial capacity 44 is the exact length of the result
     * "GeneratedJsonAdapter(TechnicalStatusItemDto)", so the builder never has to grow.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TechnicalStatusItemDto").append(')')
    }
}
