package ir.dorbenor.history.data.dataSource.remote

import ir.dorbenor.history.data.entity.HistoryTabsListDto
import retrofit2.http.GET

interface HistoryApi {

    /**
     * دریافت ساختار تب های صفحه تاریخچه
     *
     * @return لیست تب ها
     */
    @GET("app/v2/payment-and-inquiry-structure")
    suspend fun fetchHistoryStructure(): HistoryTabsListDto

}
