package ir.dorbenor.carService.domain.useCase.carRoad

import ir.dorbenor.carService.domain.entities.carRoad.CarRoadResponseModel
import ir.dorbenor.carService.domain.repository.CarRoadRepository
import ir.dorbenor.carService.domain.useCase.carRoad.model.CarRoadState
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Publishes each fetch outcome through state; every emit copies the current state, so dateFrom and
 * dateTo are kept.
 */
class CarRoadServicesUseCase(private val carRoadRepository: CarRoadRepository) {

    private val _state: MutableStateFlow<CarRoadState> = MutableStateFlow(
        CarRoadState(),
    )
    val state: StateFlow<CarRoadState> = _state.asStateFlow()

    suspend operator fun invoke(
        license: String,
        services: List<String>?,
        dateFrom: String?,
        dateTo: String?,
        pageNumber: Int,
    ) {
        // Only the first page shows the loading state; later pages are appended to the current result.
        if (pageNumber == 1)
            _state.emit(_state.value.copy(carRoadResponse = UiState.Loading))

        when (val invoiceResult = carRoadRepository.fetchCarRoadServices(
            license,
            services,
            dateFrom,
            dateTo,
            pageNumber,
        )) {
            is DataResult.Error -> {
                // An error replaces the whole response, so items from earlier pages are no longer
                // held in state.
                _state.emit(
                    _state.value.copy(
                        carRoadResponse = UiState.Error(invoiceResult.errorBody),
                    ),
                )
            }

            is DataResult.Success -> {
                if (invoiceResult.value.data.data.isNotEmpty()) {
                    // Precondition: the current value is a CarRoadResponseModel or null; a value
                    // of any other type makes this cast throw.
                    val oldData = _state.value.carRoadResponse.value as CarRoadResponseModel?
                    var oldItems = oldData?.data?.data
                    var newItems = invoiceResult.value.data.data
                    // The items already loaded come first, followed by the fetched items.
                    if (oldData != null && oldItems != null)
                        // For example, loaded [a, b] plus fetched [c, d] gives [a, b, c, d].
                        newItems = oldItems.plus(newItems)
                    _state.emit(
                        _state.value.copy(
                            carRoadResponse = UiState.Success(
                                invoiceResult.value.copy(
                                    data = invoiceResult.value.data.copy(
                                        data = newItems,
                                    ),
                                ),
                            ),
                        ),
                    )
                } else if (pageNumber == 1) {
                    // An empty first page sets Empty; an empty later page keeps the items already loaded.
                    _state.emit(_state.value.copy(carRoadResponse = UiState.Empty))
                }
            }
        }
    }
}
