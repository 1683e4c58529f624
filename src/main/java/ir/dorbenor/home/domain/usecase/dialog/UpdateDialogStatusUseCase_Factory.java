/*
 * Builds an UpdateDialogStatusUseCase on each get() call from the HomeRepository that the held
 * provider returns.
 */
package ir.dorbenor.home.domain.usecase.dialog;

import ir.dorbenor.home.domain.repository.HomeRepository;

import javax.inject.Provider;

public final class UpdateDialogStatusUseCase_Factory implements Provider {
    private final Provider homeRepositoryProvider;

    public UpdateDialogStatusUseCase_Factory(Provider provider) {
        this.homeRepositoryProvider = provider;
    }

    public static UpdateDialogStatusUseCase_Factory create(Provider provider) {
        return new UpdateDialogStatusUseCase_Factory(provider);
    }

    public static UpdateDialogStatusUseCase newInstance(HomeRepository homeRepository) {
        return new UpdateDialogStatusUseCase(homeRepository);
    }

    @Override // javax.inject.Provider
    public UpdateDialogStatusUseCase get() {
        // No instance is cached, so repeated calls return distinct use cases even when the
        // repository provider hands back one shared object.
        return newInstance((HomeRepository) this.homeRepositoryProvider.get());
    }
}
