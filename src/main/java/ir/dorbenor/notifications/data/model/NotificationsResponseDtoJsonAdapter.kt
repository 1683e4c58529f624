/*
 * Reads and writes NotificationsResponseDto for Moshi, using one list adapter for the
 * notifications array and one Int adapter for both page numbers. fromJson reads the object's keys
 * in any order and skips unknown keys. It then throws if any of the three values is missing.
 * toJson writes all three under their snake_case JSON names.
 */
package ir.dorbenor.notifications.data.model

class NotificationsResponseDtoJsonAdapter(
    moshi: com.squareup.moshi.Moshi,
) : com.squareup.moshi.JsonAdapter<ir.dorbenor.notifications.data.model.NotificationsResponseDto>() {
    /**
     * These are the JSON names, not the Kotlin ones, and the index of each must match its when
     * branch in fromJson.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "data",
        "current_page",
        "last_page",
    )

    /**
     * Parses the data array as List<NotificationDto>, each element going through Moshi's adapter
     * for NotificationDto.
     */
    private val listOfNotificationDtoAdapter: com.squareup.moshi.JsonAdapter<kotlin.collections.List<ir.dorbenor.notifications.data.model.NotificationDto>> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                kotlin.collections.List::class.java,
                ir.dorbenor.notifications.data.model.NotificationDto::class.java,
            ),
            kotlin.collections.emptySet(),
            "items",
        )

    /**
     * Serves both current_page and last_page.
     */
    private val intAdapter: com.squareup.moshi.JsonAdapter<kotlin.Int> = moshi.adapter(
        kotlin.Int::class.javaPrimitiveType!!,
        kotlin.collections.emptySet(),
        "currentPage",
    )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): ir.dorbenor.notifications.data.model.NotificationsResponseDto {
        var items: kotlin.collections.List<ir.dorbenor.notifications.data.model.NotificationDto>? = null
        var currentPage: kotlin.Int? = null
        var lastPage: kotlin.Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Error messages pair the Kotlin name with the JSON key, such as items with data,
                // so a null array is reported under both names.
                0 -> items = listOfNotificationDtoAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "items",
                    "data",
                    reader,
                )
                1 -> currentPage = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "currentPage",
                    "current_page",
                    reader,
                )
                2 -> lastPage = intAdapter.fromJson(reader) ?: throw com.squareup.moshi.internal.Util.unexpectedNull(
                    "lastPage",
                    "last_page",
                    reader,
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Extra keys in the response are consumed and ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A response lacking any of the three keys fails here; e.g. a body with data but no
        // last_page throws missingProperty for lastPage.
        return ir.dorbenor.notifications.data.model.NotificationsResponseDto(
            items = items ?: throw com.squareup.moshi.internal.Util.missingProperty("items", "data", reader),
            currentPage = currentPage ?: throw com.squareup.moshi.internal.Util.missingProperty(
                "currentPage",
                "current_page",
                reader,
            ),
            lastPage = lastPage ?: throw com.squareup.moshi.internal.Util.missingProperty("lastPage", "last_page", reader),
        )
    }

    /**
     * A null value is rejected; wrap the adapter with nullSafe() to allow it.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: ir.dorbenor.notifications.data.model.NotificationsResponseDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfNotificationDtoAdapter.toJson(writer, value_.items)
        writer.name("current_page")
        intAdapter.toJson(writer, value_.currentPage)
        writer.name("last_page")
        intAdapter.toJson(writer, value_.lastPage)
        writer.endObject()
    }

    /**
     * Yields GeneratedJsonAdapter(NotificationsResponseDto).
     */
    override fun toString(): kotlin.String = buildString {
        append("GeneratedJsonAdapter(").append("NotificationsResponseDto").append(')')
    }
}
