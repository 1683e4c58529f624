/*
 * Retrofit interface with two suspend GET calls: one for a paged list of transactions limited to a
 * date range, and one for a paged detail of a single invoice.
 */
package ir.dorbenor.transactions.data.datasource

import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse
import ir.dorbenor.transactions.domain.entity.TransactionsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface TransactionsApi {
    @GET("v1/transactions")
    suspend fun fetchTransactions(
        @Query("start_date") dateFrom: String,
        @Query("end_date") dateTo: String,
        @Query("page") page: Int
    ): TransactionsResponse

    /**
     * The id argument fills the {id} segment of the path.
     */
    @GET("v1/invoices/{id}")
    suspend fun fetchTransactionDetail(@Path("id") id: Int, @Query("page") page: Int): TransactionDetailResponse
}
