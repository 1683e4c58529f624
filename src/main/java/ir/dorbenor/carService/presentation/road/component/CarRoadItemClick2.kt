package ir.dorbenor.carService.presentation.road.component

import ir.dorbenor.carService.domain.entities.carRoad.CarRoadButton
import ir.dorbenor.carService.domain.entities.carRoad.CarRoadModel

class CarRoadItemClick2(private val onCarRoadClicked: (CarRoadButton) -> Unit,
                        private val carRoadModel: CarRoadModel) : suspend () -> Unit {
    override suspend fun invoke() {
            // Same as CarRoadItemClick1: passes carRoadModel.button, when it has one, to onCarRoadClicked.
            carRoadModel.button?.let(onCarRoadClicked)
    }


}
