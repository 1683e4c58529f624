/*
 * Yields a new CarBoxUseCase for each get() call, backed by the CarBoxRepository that the wrapped
 * provider returns at that time.
 */
package ir.dorbenor.home.domain.usecase.carbox;

import ir.dorbenor.home.domain.repository.CarBoxRepository;

import javax.inject.Provider;

public final class CarBoxUseCase_Factory implements Provider {
    private final Provider carBoxRepositoryProvider;

    public CarBoxUseCase_Factory(Provider provider) {
        this.carBoxRepositoryProvider = provider;
    }

    public static CarBoxUseCase_Factory create(Provider provider) {
        return new CarBoxUseCase_Factory(provider);
    }

    public static CarBoxUseCase newInstance(CarBoxRepository carBoxRepository) {
        return new CarBoxUseCase(carBoxRepository);
    }

    @Override // javax.inject.Provider
    public CarBoxUseCase get() {
        // The raw provider result is cast to CarBoxRepository, so a provider of another type fails
        // here with ClassCastException.
        return newInstance((CarBoxRepository) this.carBoxRepositoryProvider.get());
    }
}
