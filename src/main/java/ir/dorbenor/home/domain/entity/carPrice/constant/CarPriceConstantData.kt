/*
 * Mirrors the JSON data object as four lists of label and value pairs, stored under the keys
 * body_change_list, body_status_list, color_list and reminder_options.
 */
package ir.dorbenor.home.domain.entity.carPrice.constant

import com.squareup.moshi.Json

data class CarPriceConstantData(
    @Json(name = "body_change_list") val bodyChangeList: List<ChangedPiecePair>,
    @Json(name = "body_status_list") val bodyStatusList: List<ColoredPiecePair>,
    @Json(name = "color_list") val colorList: List<CarColorPair>,
    @Json(name = "reminder_options") val reminderOptions: List<ReminderOptionPair>
)
