package ir.dorbenor.home.data.datasource.home.remote

import ir.dorbenor.home.domain.entity.menu.MenuResponse

// Suspending call that loads the drawer menu through the data source's API.
internal interface FetchDrawerItemsLambda {
    suspend operator fun invoke(): MenuResponse

    companion object {
        /**
         * A constructor-style factory. The returned object calls the API directly, so errors reach
         * the caller uncaught.
         */
        operator fun invoke(source: HomeRemoteDataSourceImpl): FetchDrawerItemsLambda =
            object : FetchDrawerItemsLambda {
                override suspend fun invoke(): MenuResponse =
                    source.homeApi.fetchDrawerItems()
            }
    }
}
