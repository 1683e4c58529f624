/*
 * Yields a new HomeStructureUseCase on every get() call, built from whatever
 * HomeStructureRepository the held provider supplies at that moment.
 */
package ir.dorbenor.home.domain.usecase.homeStructure;

import ir.dorbenor.home.domain.repository.HomeStructureRepository;

import javax.inject.Provider;

public final class HomeStructureUseCase_Factory implements Provider {
    private final Provider homeStructureRepositoryProvider;

    public HomeStructureUseCase_Factory(Provider provider) {
        this.homeStructureRepositoryProvider = provider;
    }

    public static HomeStructureUseCase_Factory create(Provider provider) {
        return new HomeStructureUseCase_Factory(provider);
    }

    public static HomeStructureUseCase newInstance(HomeStructureRepository homeStructureRepository) {
        return new HomeStructureUseCase(homeStructureRepository);
    }

    @Override // javax.inject.Provider
    public HomeStructureUseCase get() {
        // Nothing is cached between calls, and the unchecked cast means a wrongly typed provider
        // fails here with ClassCastException.
        return newInstance((HomeStructureRepository) this.homeStructureRepositoryProvider.get());
    }
}
