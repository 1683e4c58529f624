package ir.dorbenor.gasstation.domain.usecase.intro

import ir.dorbenor.core.domain.datastore.DataStoreRepository

/**
 * Holds the DataStore repository and declares no members of its own.
 */
class CheckIsIntroPageShownUseCase(
    private val dataStoreRepository: DataStoreRepository
)
