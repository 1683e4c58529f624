/*
 * Moshi model for a dialog: a required Int id, with title, description, imageUrl and action all
 * nullable and optional.
 */
package ir.dorbenor.home.data.model

import com.squareup.moshi.JsonClass

import ir.dorbenor.core.data.model.ui.ServerButton
import ir.dorbenor.core.data.model.ui.ServerText

@JsonClass(generateAdapter = true)
data class DialogDto(
    val id: Int,

    val title: ServerText?,
    val description: ServerText?,
    val imageUrl: String?,

    val action: ServerButton?
)
