/*
 * Passes the optional range straight to the repository's log-item query.
 */
package ir.dorbenor.core.domain.usecase

import ir.dorbenor.core.domain.repository.AppRepository

class GetLogItemsUseCase(private val appRepository: AppRepository) {
    suspend operator fun invoke(range: String?) = appRepository.getLogItems(range)
}
