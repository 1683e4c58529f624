/*
 * Wraps the repository's stored intro-page-shown check as an invokable use case and returns its
 * result unchanged.
 */
package ir.dorbenor.map.domain.usecase

import ir.dorbenor.map.domain.repository.GasStationRepository
import javax.inject.Inject

class CheckIsIntroPageShownUseCase @Inject constructor(
    private val gasStationRepository: GasStationRepository,
){
    suspend operator fun invoke()  = gasStationRepository.checkIsIntroPageShown()
}
