/*
 * Turns car-price repository results into presentation models. One invoke overload fetches a car's
 * saved configuration and option lists for a license and maps them into a CarInfoUiModel. The
 * other builds a CarPriceReminderBody from a CarUiModel and requests a price inquiry. Both pass a
 * repository failure through as Result.failure with the same exception. Beyond the repository
 * reference there is no shared state, so the calls may come in any order.
 */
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
     * Held as the CarPriceRepository interface even though the constructor requires the concrete
     * CarPriceRepositoryImpl, so the calls below reach only members of that interface.
     */
    private val carPriceRepository: CarPriceRepository = carPriceRepository

    suspend operator fun invoke(
        licenseState: String
    ): Result<CarInfoUiModel> {
        // Because fold is inline, the return in each lambda exits invoke itself. That is why no
        // return statement follows the fold and fold's own value is never used.
        carPriceRepository.fetchCarInfo(licenseState).fold(
            onSuccess = { domainData ->
                return Result.success(
                    CarInfoUiModel(
                        CarInfoConfigDataUiModel(
                            domainData.config.description,
                            domainData.config.carModel,
                            domainData.config.carType,
                            domainData.config.remindEvery,
                            domainData.config.remindEveryTitle,
                            domainData.config.carTypeId,
                            domainData.config.buildYear,
                            domainData.config.kilometer,
                            domainData.config.color,
                            domainData.config.colorTitle,
                            domainData.config.bodyStatus,
                            domainData.config.replacedParts
                        ),
                        CarInfoConstantDataUiModel(
                            domainData.constants.bodyChangeList.map { it.asDomain() }
                                .toImmutableList(),
                            domainData.constants.bodyStatusList.map { it.asDomain() }
                                .toImmutableList(),
                            domainData.constants.colorList.map { it.asDomain() }
                                .toImmutableList(),
                            domainData.constants.reminderOptions.map { it.asDomain() }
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
     * The return type is inferred from the fold below; run only lets the whole body stand as one
     * expression.
     */
    suspend operator fun invoke(carUiModel: CarUiModel) = run {
        // A null kilometer becomes 0; every other field is copied as it is, with bodyStatus going
        // into bodyConditions.
        val carPriceReminderBody = carUiModel.run {
            CarPriceReminderBody(
                license = this.license,
                carTypeId = this.carTypeId,
                buildYear = this.buildYear,
                color = this.color,
                kilometer = this.kilometer ?: 0,
                bodyConditions = this.bodyStatus,
                replacedParts = this.replacedParts,
                remindEvery = this.remindEvery
            )
        }

        // On success the value is converted with asDomain before being wrapped again; on failure
        // the original exception is kept.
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
