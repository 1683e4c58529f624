package ir.dorbenor.core.domain.repository

/**
 * The signed-in user's token (AuthRepository.java is the empty decompiled form).
 */
interface AuthRepository {
    /** The stored auth token, or null when nobody is signed in. */
    suspend fun getUserToken(): String?
}
