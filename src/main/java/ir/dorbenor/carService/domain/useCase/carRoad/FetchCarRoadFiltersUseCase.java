/*
 * Holds a CarRoadRepository as a public final field and throws at construction if it is null; the
 * class defines no operation of its own on it.
 */
package ir.dorbenor.carService.domain.useCase.carRoad;

import ir.dorbenor.carService.domain.repository.CarRoadRepository;

import kotlin.jvm.internal.Intrinsics;

public final class FetchCarRoadFiltersUseCase {
    public final CarRoadRepository carRoadRepository;

    public FetchCarRoadFiltersUseCase(CarRoadRepository carRoadRepository) {
        Intrinsics.checkNotNullParameter(carRoadRepository, "carRoadRepository");
        this.carRoadRepository = carRoadRepository;
    }
}
