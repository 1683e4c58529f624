/*
 * Turns the detail repository's DTO into the car profile detail screen model. The car id is
 * resolved first, then a params object is built and the fetch is awaited. On success, the header's
 * service types and the body's form inputs are mapped one by one into immutable lists of UI
 * models, while a failed Result passes through unchanged. Every header item and sheet item starts
 * unselected, and inputs whose target is "input" also get a number chosen by their key.
 */
package ir.dorbenor.carProfile.domain.usecase

import ir.dorbenor.carProfile.data.dataSource.remote.carProfileDetail.model.CarProfileDetailDto
import ir.dorbenor.carProfile.domain.repository.CarProfileDetailRepository
import ir.dorbenor.carProfile.presentation.model.ButtonUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.CarProfileDetailUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.FormItemSheetContentUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.FormItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceBodyUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceFormSheetItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceHeaderUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceStatusUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.ServiceTypeItemUiModel
import ir.dorbenor.carProfile.presentation.model.carProfileDetail.TrailingUiModel
import ir.dorbenor.core.domain.repository.CarRepository
import kotlinx.collections.immutable.toImmutableList

/**
 * carRepository is used only to read the current car id as a fallback, and repository performs the
 * detail fetch; the use case itself holds no mutable state between calls.
 */
class FetchCarProfileDetailUseCase(
    val carRepository: CarRepository,
    val repository: CarProfileDetailRepository
) {
    /**
     * All three arguments may be null: carId falls back as described below, while kind and itemId
     * go to the repository as given, in the source and serviceId positions.
     */
    suspend operator fun invoke(
        carId: Int?,
        kind: String?,
        itemId: Int?
    ): Result<CarProfileDetailUiModel> {
        // The current car id is read on every call, even when an explicit carId is supplied and
        // this value ends up unused.
        val currentCarId = carRepository.getCurrentCarId()
        // Fallback order is the explicit argument, then the stored current car, then 0. For
        // example, carId null with current car 5 yields 5; carId 3 yields 3 whatever the current
        // car is; both null yields 0.
        val finalCarId = carId ?: currentCarId ?: 0
        val params = FetchCarProfileDetailParams(/* carId = */ finalCarId, /* source = */ kind, /* serviceId = */ itemId)
        // Result.map transforms only a success. An exception thrown inside this mapping is not
        // turned into a failure but propagates to the caller, because map rather than mapCatching
        // is used. A missing button background color or border color gets a fixed hex default
        // instead of null.
        return repository.fetchCarProfileDetail(params).map { dto: CarProfileDetailDto ->
            CarProfileDetailUiModel(
                ServiceHeaderUiModel(
                    dto.header.items.map { serviceDto ->
                        ServiceTypeItemUiModel(
                            serviceDto.serviceId,
                            serviceDto.type,
                            false,
                            serviceDto.title.asDomain(),
                            serviceDto.backgroundColor,
                            serviceDto.iconUrl,
                            serviceDto.defaultBorderColor,
                            serviceDto.selectedBorderColor,
                            serviceDto.statusBar?.let {
                                // Built only when the DTO carries a status bar; otherwise the
                                // service type item gets null for its status.
                                ServiceStatusUiModel(
                                    it.backgroundColor,
                                    it.borderColor,
                                    it.status.asDomain(),
                                    it.title.asDomain()
                                )
                            },
                            serviceDto.formItems.map { itemDto ->
                                FormItemUiModel(
                                    itemDto.key,
                                    itemDto.value
                                )
                            }.toImmutableList()
                        )
                    }.toImmutableList()
                ),
                ServiceBodyUiModel(
                    dto.body.inputs.map { input ->
                        ServiceFormItemUiModel(
                            input.key,
                            input.title.map { it.asDomain() }.toImmutableList(),
                            input.iconUrl,
                            input.placeHolder?.asDomain(),
                            input.trailing?.let { trailing ->
                                TrailingUiModel(
                                    button = trailing.button?.let { btn ->
                                        ButtonUiModel(
                                            title = btn.title,
                                            type = btn.type,
                                            backgroundColor = btn.backgroundColor
                                                ?: "ffffff",
                                            textColor = btn.textColor,
                                            iconUrl = btn.iconUrl,
                                            routeType = btn.routeType,
                                            routeTarget = btn.routeTarget,
                                            routeParameters = btn.routeParameters,
                                            borderColor = btn.borderColor ?: "003aaf"
                                        )
                                    },
                                    text = trailing.text?.asDomain(),
                                    type = trailing.type,
                                    iconUrl = trailing.iconUrl
                                )
                            },
                            input.target,
                            input.sheetContent?.let { sheet ->
                                FormItemSheetContentUiModel(
                                    sheet.title.asDomain(),
                                    sheet.items.map { item ->
                                        ServiceFormSheetItemUiModel(
                                            item.id,
                                            item.title,
                                            false
                                        )
                                    }.toImmutableList()
                                )
                            },
                            input.isMultiLine,
                            null,
                            if (input.target == "input") {
                                // Only inputs whose target is exactly "input" get a number; every
                                // other target gets null whatever its key. For example,
                                // SERVICE_COST gives 12, any of the three kilometer keys gives 6,
                                // and DESCRIPTION gives 100, as does any unlisted key.
                                when (input.key) {
                                    "SERVICE_COST" -> 12
                                    "DESCRIPTION" -> 100
                                    "CURRENT_KILOMETER" -> 6
                                    "SERVICE_CHANGE_KILOMETER" -> 6
                                    "CHANGE_KILOMETER" -> 6
                                    else -> 100
                                }
                            } else null
                        )
                    }.toImmutableList()
                )
            )
        }
    }
}
