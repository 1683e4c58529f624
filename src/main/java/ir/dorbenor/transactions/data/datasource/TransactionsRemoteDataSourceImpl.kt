/*
 * Implements the transactions source by running each TransactionsApi call inside
 * ApiRunner.invokeSuspended, which returns the call's outcome as a DataResult.
 */
package ir.dorbenor.transactions.data.datasource

import ir.dorbenor.core.data.util.ApiRunner
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse
import ir.dorbenor.transactions.domain.entity.TransactionsResponse

class TransactionsRemoteDataSourceImpl(
    private val transactionsApi: TransactionsApi,
    private val apiRunner: ApiRunner,
) : TransactionsRemoteDataSource {
    /**
     * dateFrom, dateTo and nextPage go to the API unchanged; nothing here validates them.
     */
    override suspend fun fetchTransactions(dateFrom: String, dateTo: String, nextPage: Int): DataResult<TransactionsResponse> =
        apiRunner.invokeSuspended { transactionsApi.fetchTransactions(dateFrom, dateTo, nextPage) }

    override suspend fun fetchTransactionDetail(id: Int, nextPage: Int): DataResult<TransactionDetailResponse> =
        apiRunner.invokeSuspended { transactionsApi.fetchTransactionDetail(id, nextPage) }
}
