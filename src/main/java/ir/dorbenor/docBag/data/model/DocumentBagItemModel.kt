/*
 * One document bag entry. Every field is nullable, so missing JSON keys simply stay null.
 */
package ir.dorbenor.docBag.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DocumentBagItemModel(
    val id: Int?,
    val title: String?,
    val key: String?,
    val titleColor: String?,
    val backgroundColor: String?,
    val borderColor: String?,
    val image: String?
)
