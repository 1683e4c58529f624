package ir.dorbenor.home.domain.usecase.homeStructure

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.AuthRepository

class GetUserAuthTokenUseCase(private val authRepository: AuthRepository) {

    suspend operator fun invoke(): String? {
        val resource = authRepository.getUserToken()
        // Any result other than success, including errors, becomes null instead of being thrown.
        return if (resource is DataResult.Success) resource.value else null
    }
}
