package ir.dorbenor.carService.domain.fuel.usecase;

import ir.dorbenor.carService.domain.fuel.repository.FuelRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Only stores its repository and exposes no operation of its own.
 */
public final class FetchFuelDataUseCase {

    public final FuelRepository repository;

    /**
     * Throws NullPointerException at construction when repository is null.
     */
    public FetchFuelDataUseCase(FuelRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
    }
}
