package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

/** A page of GET v1/invoice-items: the paid items, the column titles and the paging links. */
@JsonClass(generateAdapter = true)
data class ClearanceResponseModel(
    val data: List<ClearanceModel>? = emptyList(),
    val headers: ClearanceHeaders?,
    val links: ClearanceLinksModel?,
    val meta: ClearanceMetaModel?,
)
