package ir.dorbenor.carService.domain.fuel.usecase;

import ir.dorbenor.carService.domain.fuel.params.FetchFuelDataParams;
import ir.dorbenor.carService.domain.fuel.repository.FuelRepository;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reads one fill-up through its repository; Kotlin callers invoke it as a function.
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

    /** The fill-up's flow of one Result, as the repository gives it. */
    public final kotlinx.coroutines.flow.Flow invoke(FetchFuelDataParams params) {
        return repository.fetchFuel(params);
    }
}
