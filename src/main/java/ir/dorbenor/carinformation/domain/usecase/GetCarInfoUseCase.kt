package ir.dorbenor.carinformation.domain.usecase

import ir.dorbenor.carinformation.presentation.model.CarInfoConfigDataUiModel
import ir.dorbenor.carinformation.presentation.model.CarInfoConstantDataUiModel
import ir.dorbenor.carinformation.presentation.model.CarInfoUiModel
import ir.dorbenor.core.presentation.model.car.CarUiModel
import ir.dorbenor.home.data.repository.CarPriceRepositoryImpl
import ir.dorbenor.home.domain.entity.carPrice.reminder.CarPriceReminderBody
import ir.dorbenor.home.domain.repository.CarPriceRepository
import kotlin.Result
import kotlinx.collections.immutable.toImmutableList

class GetCarInfoUseCase(carPriceRepository: CarPriceRepositoryImpl) {

    /**
     * The constructor takes the concrete repository, but this class uses it only through the
     * CarPriceRepository interface.
     */
    private val carPriceRepository: CarPriceRepository = carPriceRepository

    /**
     * Builds the UI model from the repository's car info. The config fields are copied one to one,
     * and each constants list is mapped with asDomain into an ImmutableList.
     */
    suspend operator fun invoke(
        licenseState: String
    ): Result<CarInfoUiModel> {
        // Because fold is inline, the return inside each branch exits invoke itself. On failure,
        // the repository's exception is passed through unchanged.
        carPriceRepository.fetchCarInfo(licenseState = licenseState).fold(
            onSuccess = { domainData ->
                return Result.success(
                    CarInfoUiModel(
                        configData = CarInfoConfigDataUiModel(
                            description = domainData.config.description,
                            carModel = domainData.config.carModel,
                            carType = domainData.config.carType,
                            remindEvery = domainData.config.remindEvery,
                            remindEveryTitle = domainData.config.remindEveryTitle,
                            carTypeId = domainData.config.carTypeId,
                            buildYear = domainData.config.buildYear,
                            kilometer = domainData.config.kilometer,
                            color = domainData.config.color,
                            colorTitle = domainData.config.colorTitle,
                            bodyStatus = domainData.config.bodyStatus,
                            replacedParts = domainData.config.replacedParts
                        ),
                        constantData = CarInfoConstantDataUiModel(
                            bodyChangeList = domainData.constants.bodyChangeList.map { it.asDomain() }
                                .toImmutableList(),
                            bodyStatusList = domainData.constants.bodyStatusList.map { it.asDomain() }
                                .toImmutableList(),
                            colorList = domainData.constants.colorList.map { it.asDomain() }
                                .toImmutableList(),
                            reminderOptions = domainData.constants.reminderOptions.map { it.asDomain() }
                                .toImmutableList()

                        )
                    )
                )

            },
            onFailure = { exception ->
                return Result.failure(exception)
            }
        )
    }

    /**
     * The fold is the last expression of run, so its Result is what this invoke returns.
     */
    suspend operator fun invoke(carUiModel: CarUiModel) = run {
        val carPriceReminderBody = carUiModel.run {
            // A null kilometer is sent as 0. The car model's remindEvery fills the body's
            // remindEveryTitle field.
            CarPriceReminderBody(
                plate = this.license,
                carTypeId = this.carTypeId,
                buildYear = this.buildYear,
                color = this.color,
                kilometer = this.kilometer ?: 0,
                bodyStatus = this.bodyStatus,
                replacedParts = this.replacedParts,
                remindEveryTitle = this.remindEvery
            )
        }

        carPriceRepository.fetchCarPriceInquiry(carPriceReminderBody)
            .fold(
                onSuccess = {
                    Result.success(it.asDomain())
                },
                onFailure = {
                    Result.failure(it)
                }
            )
    }
}
