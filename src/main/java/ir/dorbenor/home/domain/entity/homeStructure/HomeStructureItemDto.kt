/*
 * Carries one home structure entry's key and type strings, which asDomain copies unchanged into
 * HomeStructureItemUiModel.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeStructureItemDto(val key: String, val type: String) {
    fun asDomain(): HomeStructureItemUiModel {
        return HomeStructureItemUiModel(
            key = key,
            type = type,
        )
    }
}
