package ir.dorbenor.home.presentation.viewmodel

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.carBox.CarBoxItem
import ir.dorbenor.home.presentation.viewmodel.model.HomeContentItem
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableMap
import kotlinx.coroutines.flow.update

internal suspend fun HomeViewModel.applyCarBoxItems(
    newLicense: String?,
    withLoading: Boolean,
) {
    // The error flag is cleared before each fetch; isRefreshing follows withLoading, so a silent
    // refresh shows no spinner.
    _mutableState.update { currentState ->
        currentState.copy(
            homeContentData = currentState.homeContentData.copy(carBoxLoading = withLoading, carBoxError = false),
        )
    }
    when (val result = carBoxUseCase.fetchCarBoxItems()) {
        is DataResult.Success -> {
            // ADD_NEW_ITEM is appended so it gets a map entry like a real car.
            val remainingCarList = result.value.toMutableList().apply { add(CarBoxItem.ADD_NEW_ITEM) }
            val updatedMap =
                _mutableState.value.homeContentData.homeContentItems.toMutableMap().apply {
                    // Add or update all items received from the API
                    remainingCarList.forEach { apiCarItem ->
                        val carId = apiCarItem.carBoxData.id
                        // Existing entries keep their itemStructure and other fields; cars missing
                        // from the response stay in the map.
                        if (containsKey(carId)) {
                            // Car exists in the UI map, update its carData
                            this[carId] = this[carId]!!.copy(carData = apiCarItem)
                        } else {
                            // Car is new, add it to the UI map with an empty itemStructure
                            this[carId] =
                                HomeContentItem(
                                    carData = apiCarItem,
                                    structureItems = persistentListOf<Any?>(),
                                    bottomBarItems = persistentListOf<Any?>(),
                                    false,
                                )
                        }
                    }
                    // Move the Add New item to the end
                    val addNewId = CarBoxItem.ADD_NEW_ITEM.carBoxData.id
                    // toMutableMap keeps insertion order, and re-putting an existing key keeps its
                    // slot, so the key is removed and re-added to land last.
                    if (containsKey(addNewId)) {
                        val order = this[addNewId]
                        remove(addNewId)
                        order?.let { this[addNewId] = it }
                    }
                }
            // Page of the car with the new license; on the first load (no current car yet), the
            // page of the stored current car. The first page is left as null
            val selectedLicenseIndexInBoxItem =
                if (newLicense == null && _mutableState.value.homeContentData.currentCar == null) {
                    updatedMap.keys.indexOf(carRepository.getCurrentCarId())
                } else updatedMap.values.toList().indexOfFirst {
                    it.carData.carBoxData.license == newLicense
                }
            // Both -1 (no match) and 0 map to null; index 2 gives page 2.
            val pageIndex = selectedLicenseIndexInBoxItem.takeIf { it > 0 }
            _mutableState.update { currentState ->
                currentState.copy(
                    homeContentData =
                        currentState.homeContentData.copy(
                            homeContentItems = updatedMap.toImmutableMap(),
                            // Also update the carData of the selected item to reflect any changes from API
                            currentCar =
                                _mutableState.value.homeContentData.currentCar.let { car ->
                                    val carId = car?.carBoxData?.id
                                    // If the current car's id is gone from the map, currentCar
                                    // goes null; removeCarAndNotify has put a car left in a
                                    // deleted current car's place first.
                                    if (carId != null) updatedMap[carId]?.carData else car
                                },
                            carBoxLoading = false,
                            forcedCurrentPage = pageIndex,
                        ),
                )
            }
        }

        is DataResult.Error -> {
            // Items already in the map stay; only isError is raised.
            _mutableState.update { currentState ->
                currentState.copy(
                    homeContentData =
                        currentState.homeContentData.copy(
                            carBoxError = true,
                            carBoxLoading = false,
                        ),
                )
            }
        }

        else -> {}
    }
}
