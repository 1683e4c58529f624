/*
 * Declares the home structure fetch, which returns the UI model for the given structure id.
 */
package ir.dorbenor.home.domain.repository

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.homeStructure.HomeStructureUiModel

interface HomeStructureRepository {
    suspend fun fetchHomeStructure(structureId: String): DataResult<HomeStructureUiModel>
}
