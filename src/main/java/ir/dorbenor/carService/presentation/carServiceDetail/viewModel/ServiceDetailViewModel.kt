package ir.dorbenor.carService.presentation.carServiceDetail.viewModel

import androidx.lifecycle.SavedStateHandle
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ir.dorbenor.carService.data.model.CarServiceResponse
import ir.dorbenor.carService.domain.repository.CarServiceRepository
import ir.dorbenor.carService.domain.useCase.DateFormatterUseCase
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.UiState
import ir.dorbenor.core.domain.repository.CalendarRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Loads one car service by the id passed under "id" (the route's argument) and publishes it through uiState.
 */
@HiltViewModel
class ServiceDetailViewModel @Inject constructor(
    private val serviceRepository: CarServiceRepository,
    internal val dateFormatterUseCase: DateFormatterUseCase,
    internal val calendarRepository: CalendarRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val _uiState = MutableStateFlow<ServiceDetailUiState>(ServiceDetailUiState(UiState.Empty))
    val uiState = _uiState
    /**
     * Null when the argument is absent; then nothing is fetched and the state stays Empty.
     */
    private val serviceId = savedStateHandle.get<String>("id")

    /** Fetches the service details; the screen asks each time it shows. */
    fun fetchService() {
        serviceId?.let {
            viewModelScope.launch {
                // The id arrives as a string; toInt throws if it is not numeric.
                serviceRepository.fetchService(it.toInt()).let { result ->
                    when (result) {
                        is DataResult.Error -> {
                            // a failed fetch leaves the state unchanged
                        }

                        is DataResult.Success<CarServiceResponse> -> {
                            val carService = result.value.data
                            viewModelScope.launch {
                                // The state holds only the service, so a new state replaces it.
                                val newState = ServiceDetailUiState(UiState.Success(carService))
                                _uiState.emit(newState)
                            }
                        }
                    }
                }

            }
        }
    }


}
