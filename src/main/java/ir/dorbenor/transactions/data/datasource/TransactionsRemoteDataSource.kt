/*
 * Declares the transactions network contract: one page of transactions between two date strings,
 * and one page of a transaction's detail, each wrapped in DataResult.
 */
package ir.dorbenor.transactions.data.datasource

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse
import ir.dorbenor.transactions.domain.entity.TransactionsResponse

interface TransactionsRemoteDataSource {
    suspend fun fetchTransactions(dateFrom: String, dateTo: String, nextPage: Int): DataResult<TransactionsResponse>

    suspend fun fetchTransactionDetail(id: Int, nextPage: Int): DataResult<TransactionDetailResponse>
}
