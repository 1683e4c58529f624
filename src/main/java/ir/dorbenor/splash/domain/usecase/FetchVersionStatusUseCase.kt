/*
 * Builds a version-status request from four app identifiers, asks the repository for it and
 * converts a successful DTO into the presentation model, while a failed Result passes through as a
 * failure.
 */
package ir.dorbenor.splash.domain.usecase

import ir.dorbenor.splash.domain.repository.SplashRepository
import ir.dorbenor.splash.domain.usecase.model.FetchVersionStatusParams
import ir.dorbenor.splash.presentation.model.VersionStatusUiModel
import kotlin.Result

/**
 * Use Case to fetch the Version Status.
 * It handles parameter creation, repository interaction,
 * and mapping domain model to UI model.
 */
class FetchVersionStatusUseCase(private val repository: SplashRepository) {

    suspend operator fun invoke(
        platform: String,
        appId: String,
        market: String,
        versionName: String
    ): Result<VersionStatusUiModel> {
        // Arguments are passed by position, so their order must match the FetchVersionStatusParams
        // constructor.
        val params = FetchVersionStatusParams(
            platform,
            appId,
            market,
            versionName
        )
        // map transforms only a success; on failure, the original exception is kept and the lambda
        // never runs.
        return repository.fetchVersionStatus(params)
            .map { versionStatusDto ->
                VersionStatusUiModel(
                    versionStatusDto.version,
                    versionStatusDto.message,
                    versionStatusDto.downloadLink
                )
            }
    }
}
