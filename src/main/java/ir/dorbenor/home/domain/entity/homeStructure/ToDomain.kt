package ir.dorbenor.home.domain.entity.homeStructure

interface ToDomain<T> {
    fun asDomain(): T
}
