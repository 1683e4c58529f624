/*
 * Key and type pair serialized by Moshi through a generated adapter.
 */
package ir.dorbenor.home.domain.entity.homeStructure

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeStructureItem(val key: String, val type: String)
