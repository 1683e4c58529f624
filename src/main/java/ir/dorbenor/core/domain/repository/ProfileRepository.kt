package ir.dorbenor.core.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.Profile
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in user's profile (ProfileRepository.java is the empty decompiled form).
 */
interface ProfileRepository {
    /** The latest profile result; null until fetched or after a reset. */
    val profileFlow: StateFlow<DataResult<Profile>?>

    suspend fun fetchProfile()

    suspend fun updateProfile(profile: Profile): DataResult<Profile>
}
