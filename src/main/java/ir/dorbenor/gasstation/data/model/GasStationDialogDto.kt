/*
 * Holds a dialog's title text, its title and background colors, and two buttons; every field is
 * required.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerButton

@JsonClass(generateAdapter = true)
data class GasStationDialogDto(
    val titleText: String,
    val titleColor: String,
    val backgroundColor: String,
    val existsButton: ServerButton,
    val notExistsButton: ServerButton
)
