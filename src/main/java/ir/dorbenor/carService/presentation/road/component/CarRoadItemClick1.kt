package ir.dorbenor.carService.presentation.road.component

import ir.dorbenor.carService.domain.entities.carRoad.CarRoadButton
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadModel

class CarRoadItemClick1(private val onCarRoadClicked: (CarRoadButton) -> Unit,
                        private val carRoadModel: CarRoadModel) : suspend () -> Unit {
    override suspend fun invoke() {

        // Forwards the model's button, when it has one, to the callback.
        carRoadModel.button?.let(onCarRoadClicked)


    }
}
