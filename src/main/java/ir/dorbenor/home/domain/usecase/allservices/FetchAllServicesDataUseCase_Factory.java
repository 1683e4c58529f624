/*
 * Builds a new FetchAllServicesDataUseCase on each get() call, taking its HomeRepository from the
 * held provider at that moment rather than at construction.
 */
package ir.dorbenor.home.domain.usecase.allservices;

import ir.dorbenor.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class FetchAllServicesDataUseCase_Factory implements Provider {
    private final Provider homeRepositoryProvider;

    public FetchAllServicesDataUseCase_Factory(Provider provider) {
        this.homeRepositoryProvider = provider;
    }

    public static FetchAllServicesDataUseCase_Factory create(Provider provider) {
        return new FetchAllServicesDataUseCase_Factory(provider);
    }

    public static FetchAllServicesDataUseCase newInstance(HomeRepository homeRepository) {
        return new FetchAllServicesDataUseCase(homeRepository);
    }

    @Override // javax.inject.Provider
    public FetchAllServicesDataUseCase get() {
        // The repository provider is queried on every call, and its raw result is cast to
        // HomeRepository, so a provider of another type fails here with ClassCastException.
        return newInstance((HomeRepository) this.homeRepositoryProvider.get());
    }
}
