/*
 * Maps the repository's detail flow so each emitted result has its value converted by
 * CarWashMapper, which is taken from the Lazy only when a value is mapped.
 */
package ir.dorbenor.carwash.domain.usecase

import dagger.Lazy

import ir.dorbenor.carwash.domain.repository.CarWashRepository
import ir.dorbenor.carwash.presentation.mapper.CarWashMapper

import kotlinx.coroutines.flow.map

/**
 * Use Case: دریافت جزئیات مجموعه
 */
public class GetCarWashDetailUseCase(
    public val repository: CarWashRepository,
    public val CarWashMapper: Lazy<CarWashMapper>,
) {
    public suspend operator fun invoke(id: String) =
        repository.getCarWashDetail(id).map { result -> result.map { CarWashMapper.get().map(it) } }
}
