/*
 * Wraps the list of service form items under the JSON key "inputs".
 */
package ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ServiceBodyDto (

    val inputs : List<ServiceFormItemDto>

)
