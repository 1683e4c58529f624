/*
 * Fetches a car's debts through DebtsRepositoryImpl, building a fresh DebtsBackend for each
 * repository and giving the data source that backend's Retrofit and ApiRunner. repository() also
 * writes the new backend's car id into carId, so carId always belongs to the repository built most
 * recently. The file-wide suppression lets the test reach internal declarations.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.debts

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.debts.data.dataSource.remote.DebtsApi
import ir.dorbenor.debts.data.dataSource.remote.DebtsRemoteDataSourceImpl
import ir.dorbenor.debts.data.repository.DebtsRepositoryImpl
import ir.dorbenor.debts.domain.entity.debtResponse.DebtResponse
import ir.dorbenor.debts.domain.repository.DebtsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** A car's debts by type and the police-penalty image (debts job), as the Hilt component joins them. */
class DebtsRepositoryTest {
    /**
     * Every backend that repository() starts is kept here, so tearDown can shut each one down,
     * including both backends of the penalty test.
     */
    private val backends = mutableListOf<DebtsBackend>()

    private fun repository(nationalCode: String? = null): DebtsRepository {
        val backend = DebtsBackend(nationalCode = nationalCode).also { backends += it }
        return DebtsRepositoryImpl(
            DebtsRemoteDataSourceImpl(backend.retrofit.create(DebtsApi::class.java), backend.apiRunner), Dispatchers.IO
        ).also { carId = backend.carId }
    }

    private var carId = 0

    @After
    fun tearDown() = backends.forEach { it.shutdown() }

    @Test
    fun fetchesTheTollsOfACarWithTheirTotal() = runBlocking {
        // The receiver repository() runs before the carId argument is read, so the id passed
        // belongs to the backend just built. first() takes the first emission of the flow that
        // fetchDebt returns.
        val result = repository().fetchDebt("FREEWAY", null, carId).first()
        val debt = (result as DataResult.Success<DebtResponse>).value
        assertEquals(listOf("5001", "5002"), debt.table.rows!!.map { it.id })
        // The total covers both rows: 450,000 for 5001 plus the 820,000 that the after-payment
        // test finds left for the tolls.
        assertEquals(1270000, debt.totalPrice)
        assertTrue(debt.payable && debt.selectedByDefault)
    }

    @Test
    fun policePenaltiesNeedTheNationalCodeThenShowTheirImage() = runBlocking {
        // The first backend's car has no national code, so the server answers with an error code
        // instead of a list.
        val refused = repository().fetchDebt("POLICE_PENALTY", null, carId).first()
        assertEquals("NATIONAL_CODE_REQUIRED", (refused as DataResult.Error).errorBody.errorCode)

        // A second backend whose car carries the owner's national code; this call also moves carId
        // to that car.
        val withCode = repository("0499370899")
        val debt = (withCode.fetchDebt("POLICE_PENALTY", null, carId).first() as DataResult.Success).value
        assertFalse(debt.selectedByDefault)
        val fine = debt.table.rows!!.first { it.has_image == true }
        val image = withCode.fetchPenaltyImage(fine.source_id.toString(), fine.serial!!)
        assertTrue((image as DataResult.Success).value.data.image.isNotEmpty())

        val noImage = debt.table.rows!!.first { it.has_image == false }
        // A row without an image yields an Error, not an empty image.
        assertTrue(withCode.fetchPenaltyImage(noImage.source_id.toString(), noImage.serial!!) is DataResult.Error)
    }
}
