package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonClass

/** Where the clearance certificate can be downloaded. */
@JsonClass(generateAdapter = true)
data class ClearanceResultLinkModel(val url: String)
