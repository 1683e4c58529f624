/*
 * A view model holding a transactions repository, the app repository and a date-conversion use
 * case, with no behaviour in its body.
 */
package ir.dorbenor.transactions.presentation.transactions

import androidx.lifecycle.ViewModel
import ir.dorbenor.core.domain.repository.AppRepository
import ir.dorbenor.transactions.data.repository.TransactionsRepositoryImpl
import ir.dorbenor.transactions.domain.repository.TransactionsRepository
import ir.dorbenor.transactions.domain.useCase.ConvertGregorianToPersianUseCase

class TransactionsViewModel (
        transactionsRepository: TransactionsRepositoryImpl,
        private val appRepository: AppRepository,
        private val convertGregorianToPersianUseCase: ConvertGregorianToPersianUseCase,
        ): ViewModel()
{
    /**
     * The constructor takes the concrete TransactionsRepositoryImpl but stores it typed as the
     * TransactionsRepository interface.
     */
    private val transactionsRepository: TransactionsRepository = transactionsRepository
}
