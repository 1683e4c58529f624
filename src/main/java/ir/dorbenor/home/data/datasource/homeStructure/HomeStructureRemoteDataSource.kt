/*
 * Declares the remote fetch of the home structure for one car, given by its id.
 */
package ir.dorbenor.home.data.datasource.homeStructure

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.homeStructure.HomeStructureDto

interface HomeStructureRemoteDataSource {
    suspend fun fetchHomeStructure(carId: String): DataResult<HomeStructureDto>
}
