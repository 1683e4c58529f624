/*
 * Holds the four lists of constant choices read from a JSON object under the snake_case keys given
 * by each @Json name; none of the lists may be null.
 */
package ir.dorbenor.carinformation.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.home.domain.entity.carPrice.constant.CarColorPair
import ir.dorbenor.home.domain.entity.carPrice.constant.ChangedPiecePair
import ir.dorbenor.home.domain.entity.carPrice.constant.ColoredPiecePair
import ir.dorbenor.home.domain.entity.carPrice.constant.ReminderOptionPair

/**
 * Because generateAdapter is set, Moshi serializes this class through
 * CarInfoConstantDataJsonAdapter, which requires all four lists to be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class CarInfoConstantData(
    @Json(name = "body_change_list")
    val bodyChangeList: List<ChangedPiecePair>,
    @Json(name = "body_status_list")
    val bodyStatusList: List<ColoredPiecePair>,
    @Json(name = "color_list")
    val colorList: List<CarColorPair>,
    @Json(name = "reminder_options")
    val reminderOptions: List<ReminderOptionPair>
)
