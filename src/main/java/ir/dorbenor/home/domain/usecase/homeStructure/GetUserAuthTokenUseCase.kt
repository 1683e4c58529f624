/*
 * Returns the signed-in user's auth token by asking the auth repository, passing its nullable
 * result straight through.
 */
package ir.dorbenor.home.domain.usecase.homeStructure

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.repository.AuthRepository

class GetUserAuthTokenUseCase(private val authRepository: AuthRepository) {

    suspend operator fun invoke(): String? {
        val resource = authRepository.getUserToken()
        // Null when nobody is signed in.
        return resource
    }
}
