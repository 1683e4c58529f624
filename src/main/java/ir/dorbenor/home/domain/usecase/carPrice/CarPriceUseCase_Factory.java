/*
 * Assembles a CarPriceUseCase from five dependencies, each taken from its own provider: the car
 * price repository, the car repository, the alert use case, the data exception mapper and a
 * coroutine scope. get() resolves all five on every call and hands them to newInstance, so each
 * call yields a new use case. The providers are stored without type parameters, so the expected
 * types are enforced only by the casts in get().
 */
package ir.dorbenor.home.domain.usecase.carPrice;

import ir.dorbenor.core.data.datasource.DataExceptionMapper;
import ir.dorbenor.core.domain.repository.CarRepository;
import ir.dorbenor.core.domain.usecase.ShowAlertUseCase;
import ir.dorbenor.home.domain.repository.CarPriceRepository;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class CarPriceUseCase_Factory implements Provider {
    private final Provider carPriceRepositoryProvider;
    private final Provider carRepositoryProvider;
    private final Provider coroutineScopeProvider;
    private final Provider dataExceptionMapperProvider;
    private final Provider showAlertUseCaseProvider;

    /**
     * Arguments are positional: the third is stored as the alert use case provider and the fourth
     * as the exception mapper provider, so passing them in another order still compiles but fails
     * at the casts in get().
     */
    public CarPriceUseCase_Factory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        this.carPriceRepositoryProvider = provider;
        this.carRepositoryProvider = provider2;
        this.showAlertUseCaseProvider = provider3;
        this.dataExceptionMapperProvider = provider4;
        this.coroutineScopeProvider = provider5;
    }

    public static CarPriceUseCase_Factory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5) {
        return new CarPriceUseCase_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static CarPriceUseCase newInstance(CarPriceRepository carPriceRepository, CarRepository carRepository, ShowAlertUseCase showAlertUseCase, DataExceptionMapper dataExceptionMapper, CoroutineScope coroutineScope) {
        return new CarPriceUseCase(carPriceRepository, carRepository, showAlertUseCase, dataExceptionMapper, coroutineScope);
    }

    @Override // javax.inject.Provider
    public CarPriceUseCase get() {
        // Each provider is called once per get(), in the order of the newInstance parameters, and
        // a provider that returns the wrong type throws ClassCastException here rather than at
        // construction.
        return newInstance((CarPriceRepository) this.carPriceRepositoryProvider.get(), (CarRepository) this.carRepositoryProvider.get(), (ShowAlertUseCase) this.showAlertUseCaseProvider.get(), (DataExceptionMapper) this.dataExceptionMapperProvider.get(), (CoroutineScope) this.coroutineScopeProvider.get());
    }
}
