package ir.dorbenor.home.domain.usecase.allservices

/**
 * Parameters for fetching all services data
 */
data class FetchAllServicesDataParams(val carId: String?)
