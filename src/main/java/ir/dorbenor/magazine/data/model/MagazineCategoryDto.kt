package ir.dorbenor.magazine.data.model

import com.squareup.moshi.JsonClass

/**
 * Model data for a magazine category.
 *
 * @param id - The category ID.
 * @param name - The category name.
 */
@JsonClass(generateAdapter = true)
data class MagazineCategoryDto(
    val id: String,
    val name: String,
)
