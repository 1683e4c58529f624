/*
 * Creates a new BannerUseCase on each get() call, fetching the BannerRepository from the wrapped
 * provider each time.
 */
package ir.dorbenor.home.domain.usecase.banner;

import ir.dorbenor.home.domain.repository.BannerRepository;

import javax.inject.Provider;

public final class BannerUseCase_Factory implements Provider {
    private final Provider bannerRepositoryProvider;

    public BannerUseCase_Factory(Provider provider) {
        this.bannerRepositoryProvider = provider;
    }

    public static BannerUseCase_Factory create(Provider provider) {
        return new BannerUseCase_Factory(provider);
    }

    /**
     * Builds the use case directly when a BannerRepository is already at hand, without going
     * through a provider.
     */
    public static BannerUseCase newInstance(BannerRepository bannerRepository) {
        return new BannerUseCase(bannerRepository);
    }

    @Override // javax.inject.Provider
    public BannerUseCase get() {
        return newInstance((BannerRepository) this.bannerRepositoryProvider.get());
    }
}
