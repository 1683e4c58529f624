/*
 * Runs each ProfileApi call through ApiRunner and unwraps the ResponseEntity. Callers therefore
 * get the ProfileModel itself inside the DataResult.
 */
package ir.dorbenor.core.data.datasource.profile

import ir.dorbenor.core.data.model.ProfileModel
import ir.dorbenor.core.data.util.ApiRunner

class ProfileRemoteDataSourceImpl(
    private val api: ProfileApi,
    private val apiRunner: ApiRunner,
) : ProfileRemoteDataSource {
    override suspend fun fetchProfile() = apiRunner.invokeSuspended { api.fetchProfile().data }

    override suspend fun updateProfile(profile: ProfileModel) = apiRunner.invokeSuspended { api.updateProfile(profile).data }
}
