/*
 * Holds one reminder option read from JSON as a required label and value. asDomain copies both
 * into a ReminderOptionPairUiModel.
 */
package ir.dorbenor.home.domain.entity.carPrice.constant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ir.dorbenor.home.presentation.model.carpricesheet.ReminderOptionPairUiModel

@JsonClass(generateAdapter = true)
data class ReminderOptionPair(
  @Json(name = "label") val label: String,
  @Json(name = "value") val value: String
) {
  fun asDomain(): ReminderOptionPairUiModel {
    return ReminderOptionPairUiModel(label, value)
  }
}
