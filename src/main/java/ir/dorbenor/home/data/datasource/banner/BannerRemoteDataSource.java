package ir.dorbenor.home.data.datasource.banner;

/**
 * Declares no members, so callers reach fetchBanners only through BannerRemoteDataSourceImpl.
 */
public interface BannerRemoteDataSource {
}
