package ir.dorbenor.core.data.datasource.profile

import ir.dorbenor.core.data.model.ProfileModel
import ir.dorbenor.core.domain.DataResult

/**
 * ProfileApi behind ApiRunner (ProfileRemoteDataSource.java is the empty decompiled form).
 */
interface ProfileRemoteDataSource {
    suspend fun fetchProfile(): DataResult<ProfileModel>

    suspend fun updateProfile(profile: ProfileModel): DataResult<ProfileModel>
}
