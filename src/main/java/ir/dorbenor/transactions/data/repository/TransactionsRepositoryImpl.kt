/*
 * Implements the domain repository by passing each request to the remote data source on the
 * injected dispatcher, so callers can use it from any coroutine context. Results come back
 * unchanged; there is no caching or mapping here.
 */
package ir.dorbenor.transactions.data.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.transactions.data.datasource.TransactionsRemoteDataSource
import ir.dorbenor.transactions.data.datasource.TransactionsRemoteDataSourceImpl
import ir.dorbenor.transactions.domain.entity.TransactionDetailResponse
import ir.dorbenor.transactions.domain.entity.TransactionsResponse
import ir.dorbenor.transactions.domain.repository.TransactionsRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class TransactionsRepositoryImpl(
    transactionsRemoteDataSource: TransactionsRemoteDataSourceImpl,
    private val ioDispatcher: CoroutineDispatcher,
) : TransactionsRepository {
    /**
     * The concrete source from the constructor is stored under its interface type, so only
     * interface methods are called on it.
     */
    private val transactionsRemoteDataSource: TransactionsRemoteDataSource = transactionsRemoteDataSource

    /**
     * withContext runs the remote call on ioDispatcher, and the DataResult from the data source is
     * passed back unchanged.
     */
    override suspend fun fetchTransactions(dateFrom: String, dateTo: String, nextPage: Int): DataResult<TransactionsResponse> =
        withContext(ioDispatcher) { transactionsRemoteDataSource.fetchTransactions(dateFrom, dateTo, nextPage) }

    /**
     * This switches to ioDispatcher in the same way as fetchTransactions, and id and nextPage
     * reach the data source unchanged.
     */
    override suspend fun fetchTransactionDetail(id: Int, nextPage: Int): DataResult<TransactionDetailResponse> =
        withContext(ioDispatcher) { transactionsRemoteDataSource.fetchTransactionDetail(id, nextPage) }
}
