/*
 * Wraps a SnackBarResponse under a required data key.
 */
package ir.dorbenor.map.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class GasStationReportResponse(
    /**Response data */
    val data: SnackBarResponse,
)
