/*
 * Repository that forwards both calls to the remote data source, and adds dispatcher switching
 * only for the debt flow.
 */
package ir.dorbenor.debts.data.repository

import ir.dorbenor.debts.data.dataSource.remote.DebtsRemoteDataSource
import ir.dorbenor.debts.domain.repository.DebtsRepository

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

internal class DebtsRepositoryImpl(
	private val debtsRemoteDataSource: DebtsRemoteDataSource,
	private val ioDispatcher: CoroutineDispatcher,
) : DebtsRepository {
	/**
	 * The arguments are reordered because the data source takes ncc first; flowOn runs only the
	 * upstream work on ioDispatcher, and the collector keeps its own context.
	 */
	override fun fetchDebt(debtType: String, secret: String?, ncc: Int) =
		debtsRemoteDataSource.fetchDebt(ncc, debtType, secret).flowOn(ioDispatcher)

	override suspend fun fetchPenaltyImage(inquiryId: String, serialId: String) =
		debtsRemoteDataSource.fetchPenaltyImage(inquiryId, serialId)
}
