/*
 * Holds one titled tile row entry and its items.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeTile(
    val items: List<HomeTileItem>,
    val key: String,
    val title: String?
)
