package ir.dorbenor.core.data.repository

import ir.dorbenor.core.data.datasource.profile.ProfileRemoteDataSource
import ir.dorbenor.core.data.mapper.ProfileResponseMapper
import ir.dorbenor.core.data.model.CityModel
import ir.dorbenor.core.data.model.ProfileModel
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.entity.ApiErrorBody
import ir.dorbenor.core.domain.entity.Profile
import ir.dorbenor.core.domain.repository.ProfileRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Keeps the latest profile result in a StateFlow. fetchProfile and updateProfile run on the
 * caller's context, and ioDispatcher is used only by resetProfileFlow.
 */
class ProfileRepositoryImpl(
    private val profileRemoteDataSource: ProfileRemoteDataSource,
    private val mapper: ProfileResponseMapper,
    val ioDispatcher: CoroutineDispatcher
) : ProfileRepository {

    // StateFlow holding the latest profile result; null until fetched or after a reset.
    val _profileFlow = MutableStateFlow<DataResult<Profile>?>(null)
    override val profileFlow: StateFlow<DataResult<Profile>?> = _profileFlow
    var _isPostNotificationPermissionShown = false

    // Fetches the user's profile from the remote data source and updates the `_profileFlow`.
    // Transforms the raw `ProfileModel` from the API into a clean `Profile` domain entity.
    // A failed request is published as an error with an empty `ApiErrorBody`.
    override suspend fun fetchProfile() {
        // This when must cover every DataResult subtype, so adding one breaks compilation here and
        // in updateProfile.
        val result: DataResult<Profile> = when (val response = profileRemoteDataSource.fetchProfile()) {
            is DataResult.Error -> DataResult.Error(ApiErrorBody())
            is DataResult.Success -> DataResult.Success(mapper.mapToEntity(response.value))
        }
        // StateFlow compares by equals, so a result equal to the current value does not notify
        // collectors.
        _profileFlow.emit(result)
    }

    // Sends the full user profile object to update user's information on the server.
    // The result is published to `_profileFlow` and returned; a failed request
    // yields an error with the server's `ApiErrorBody`.
    override suspend fun updateProfile(profile: Profile): DataResult<Profile> {
        // cityId repeats city.id, and both are null when the profile has no city.
        val apiUser = ProfileModel(
            id = profile.userId,
            firstName = profile.firstName,
            lastName = profile.lastName,
            nationalCode = profile.nationalCode,
            email = profile.email,
            iban = profile.iban,
            mobile = profile.mobile,
            profileCompleted = profile.profileCompleted,
            balance = profile.balance,
            balanceCurrencyFormatted = profile.balanceCurrencyFormatted,
            city = profile.city?.let { CityModel(id = it.id, name = it.name) },
            isReseller = profile.isReseller,
            directDebitActivated = profile.directDebitActivated,
            directDebitAmount = profile.directDebitAmount,
            userOnboardingLevelDescription = profile.userOnboardingLevelDescription,
            userOnboardingLogo = profile.userOnboardingLogo,
            cityId = profile.city?.id
        )

        // Call API → map to domain → wrap in local DataResult
        val result: DataResult<Profile> = when (val response = profileRemoteDataSource.updateProfile(apiUser)) {
            is DataResult.Error -> response
            is DataResult.Success -> DataResult.Success(mapper.mapToEntity(response.value))
        }

        // A failed update replaces any earlier successful profile in the flow, so collectors see
        // the error too.
        _profileFlow.emit(result)
        return result
    }
}
