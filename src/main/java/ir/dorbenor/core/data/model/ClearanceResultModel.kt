package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

/** The clearance certificate of an invoice or of the annual toll: {"data": {"url"}}. */
@JsonClass(generateAdapter = true)
data class ClearanceResultModel(val data: ClearanceResultLinkModel)
