/*
 * Wraps a server reply whose data field holds a SnackBarResponse.
 */
package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GasStationReportResponse(
    val data: SnackBarResponse,
)
