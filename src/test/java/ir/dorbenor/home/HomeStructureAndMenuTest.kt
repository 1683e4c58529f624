/*
 * Checks the home data path against the test backend, with each repository and use case built by
 * hand over the backend's Retrofit instance. One HomeRepositoryImpl serves the drawer,
 * all-services and dialog tests, while the dashboard test builds its own structure repository.
 * Results are cast straight to DataResult.Success or unwrapped with getOrThrow, so an unexpected
 * failure ends a test with an exception rather than an assertion message.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ir.dorbenor.home

import ir.dorbenor.BackendTest
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.data.datasource.home.remote.HomeApi
import ir.dorbenor.home.data.datasource.home.remote.HomeRemoteDataSourceImpl
import ir.dorbenor.home.data.datasource.homeStructure.HomeStructureApi
import ir.dorbenor.home.data.datasource.homeStructure.HomeStructureRemoteDataSourceImpl
import ir.dorbenor.home.data.repository.HomeRepositoryImpl
import ir.dorbenor.home.data.repository.HomeStructureRepositoryImpl
import ir.dorbenor.home.domain.entity.homeStructure.HomeStructureUiModel
import ir.dorbenor.home.domain.entity.menu.MenuModel
import ir.dorbenor.home.domain.usecase.allservices.FetchAllServicesDataUseCase
import ir.dorbenor.home.domain.usecase.dialog.FetchDialogUseCase
import ir.dorbenor.home.domain.usecase.dialog.UpdateDialogStatusUseCase
import ir.dorbenor.home.domain.usecase.homeStructure.HomeStructureUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The server-built dashboard, drawer menu, all services and the server
 * dialog, joined as the Hilt component joins them.
 */
class HomeStructureAndMenuTest : BackendTest<HomeBackend>(HomeBackend(), null) {
    /**
     * Shared by the drawer, all-services and dialog tests; it goes through the backend's
     * apiRunner, unlike the structure data source, which gets the exception mapper directly.
     */
    private val homeRepository = HomeRepositoryImpl(
        HomeRemoteDataSourceImpl(backend.apiRunner, backend.retrofit.create(HomeApi::class.java))
    )

    @Test
    fun dashboardOfACarAndWithoutOne() = runBlocking {
        val useCase = HomeStructureUseCase(
            HomeStructureRepositoryImpl(
                HomeStructureRemoteDataSourceImpl(backend.retrofit.create(HomeStructureApi::class.java), backend.exceptionMapper)
            )
        )
        // The car id is sent as a string, the same form the later calls use for "no car" and for
        // an unknown car.
        val withCar = (useCase.fetchHomeStructure(backend.carId.toString()) as DataResult.Success<HomeStructureUiModel>).value
        val types = withCar.homeStructure.map { it.type }
        // The list of types is the failure message, so a missing section shows what did come back.
        assertTrue(types.toString(), "CarDebts" in types && "CarStatus" in types)
        assertTrue(withCar.homeTiles.isNotEmpty() && withCar.homeTiles.all { it.isNotEmpty() })
        assertTrue(withCar.bottomBarItems.isNotEmpty())

        // An empty id asks for the dashboard of a user without a car, which must drop both
        // car-only sections.
        val noCar = (useCase.fetchHomeStructure("") as DataResult.Success<HomeStructureUiModel>).value
        assertFalse(noCar.homeStructure.any { it.type == "CarDebts" || it.type == "CarStatus" })

        // An id the backend does not know comes back as DataResult.Error, not as an empty
        // structure.
        assertTrue(useCase.fetchHomeStructure("999999") is DataResult.Error)
    }

    @Test
    fun drawerMenuAndAllServices() = runBlocking {
        val menu = (homeRepository.fetchDrawerItems() as DataResult.Success<MenuModel>).value
        val items = menu.data.flatMap { it.items }
        // Targets are looked up by name, so the order of groups and items in the menu does not
        // matter.
        assertEquals("Sheet", items.first { it.targetName == "GiftCode" }.targetType)
        assertEquals("Page", items.first { it.targetName == "Transactions" }.targetType)

        val services = FetchAllServicesDataUseCase(homeRepository)(backend.carId.toString()).getOrThrow()
        assertTrue(services.homeTiles.isNotEmpty())
    }

    @Test
    fun serverDialogIsShownUntilMarkedSeen() = runBlocking {
        val dialog = FetchDialogUseCase(homeRepository)().getOrThrow()
        UpdateDialogStatusUseCase(homeRepository)(dialog.id).getOrThrow()
        val next = FetchDialogUseCase(homeRepository)()
        // Once a dialog is marked seen, the next fetch may fail or return a different dialog, but
        // never the same id again.
        assertTrue(next.isFailure || next.getOrThrow().id != dialog.id)

        // A negative dialog id is refused and surfaces as a failed Result, not an exception.
        assertTrue(UpdateDialogStatusUseCase(homeRepository)(-5).isFailure)
    }
}
