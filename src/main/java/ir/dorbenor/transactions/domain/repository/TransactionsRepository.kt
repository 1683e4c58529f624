/*
 * Declares the domain-side transactions contract, matching TransactionsRemoteDataSource method for
 * method, so an implementation can pass each call straight through.
 */
package ir.dorbenor.transactions.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse
import ir.dorbenor.transactions.domain.entity.TransactionsResponse

interface TransactionsRepository {
    suspend fun fetchTransactions(dateFrom: String, dateTo: String, nextPage: Int): DataResult<TransactionsResponse>

    suspend fun fetchTransactionDetail(id: Int, nextPage: Int): DataResult<TransactionDetailResponse>
}
