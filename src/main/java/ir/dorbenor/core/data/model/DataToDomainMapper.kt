package ir.dorbenor.core.data.model

/**
 * A data-layer model that maps itself to the model the domain and UI use.
 */
interface DataToDomainMapper<T> {
    fun asDomain(): T
}
