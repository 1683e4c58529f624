package ir.dorbenor.gasstation.data.model

import com.squareup.moshi.JsonClass

/**
 * The answer to a vote: the snackbar text and colours under "data". Read by
 * SnackBarResponseJsonAdapter.
 */
@JsonClass(generateAdapter = true)
data class SnackBarResponse(
    val data: SnackBarData,
)
