/*
 * Holds a report dialog's title, colours and two server buttons for answering whether the fuel
 * exists.
 */
package ir.dorbenor.map.data.model

import com.squareup.moshi.JsonClass
import ir.dorbenor.core.data.model.ui.ServerButton

@JsonClass(generateAdapter = true)
data class GasStationDialog(
    val titleText: String,
    val titleColor: String,
    val backgroundColor: String,
    val existsButton: ServerButton,
    val notExistsButton: ServerButton,
)
