/*
 * Serves banner requests by passing them straight to the remote data source given at construction,
 * with no caching or other state of its own.
 */
package ir.dorbenor.home.data.repository;

import ir.dorbenor.home.data.datasource.banner.BannerRemoteDataSource;
import ir.dorbenor.home.data.datasource.banner.BannerRemoteDataSourceImpl;
import ir.dorbenor.home.domain.repository.BannerRepository;

import kotlin.coroutines.Continuation;

public final class BannerRepositoryImpl implements BannerRepository {
    public final BannerRemoteDataSource bannerRemoteDataSource;

    public BannerRepositoryImpl(BannerRemoteDataSourceImpl bannerRemoteDataSource) {
        this.bannerRemoteDataSource = bannerRemoteDataSource;
    }

    @Override // ir.dorbenor.home.domain.repository.BannerRepository
    public final Object fetchBanners(String ruleId, String idKey, Continuation continuation) {
        // The cast always succeeds because the constructor accepts only
        // BannerRemoteDataSourceImpl; the continuation is forwarded unchanged, so the result is
        // whatever that suspending call yields.
        return ((BannerRemoteDataSourceImpl) this.bannerRemoteDataSource).fetchBanners(ruleId, idKey, continuation);
    }

}
