/*
 * Creates a GetUserAuthTokenUseCase on each get() call, taking its AuthRepository from the core
 * domain layer through the wrapped provider.
 */
package ir.dorbenor.home.domain.usecase.homeStructure;

import ir.dorbenor.core.domain.repository.AuthRepository;

import javax.inject.Provider;

public final class GetUserAuthTokenUseCase_Factory implements Provider {
    private final Provider authRepositoryProvider;

    public GetUserAuthTokenUseCase_Factory(Provider provider) {
        this.authRepositoryProvider = provider;
    }

    public static GetUserAuthTokenUseCase_Factory create(Provider provider) {
        return new GetUserAuthTokenUseCase_Factory(provider);
    }

    public static GetUserAuthTokenUseCase newInstance(AuthRepository authRepository) {
        return new GetUserAuthTokenUseCase(authRepository);
    }

    @Override // javax.inject.Provider
    public GetUserAuthTokenUseCase get() {
        // The repository is looked up on every call and cast from the raw provider result, so a
        // provider of another type fails here.
        return newInstance((AuthRepository) this.authRepositoryProvider.get());
    }
}
