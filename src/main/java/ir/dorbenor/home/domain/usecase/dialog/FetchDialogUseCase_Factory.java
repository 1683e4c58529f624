/*
 * Creates a FetchDialogUseCase on each get() call, taking its HomeRepository from the wrapped
 * provider when it is needed.
 */
package ir.dorbenor.home.domain.usecase.dialog;

import ir.dorbenor.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class FetchDialogUseCase_Factory implements Provider {
    private final Provider homeRepositoryProvider;

    public FetchDialogUseCase_Factory(Provider provider) {
        this.homeRepositoryProvider = provider;
    }

    public static FetchDialogUseCase_Factory create(Provider provider) {
        return new FetchDialogUseCase_Factory(provider);
    }

    /**
     * Builds the use case directly from an existing HomeRepository, without going through the
     * provider.
     */
    public static FetchDialogUseCase newInstance(HomeRepository homeRepository) {
        return new FetchDialogUseCase(homeRepository);
    }

    @Override // javax.inject.Provider
    public FetchDialogUseCase get() {
        return newInstance((HomeRepository) this.homeRepositoryProvider.get());
    }
}
