/*
 * Exposes drawer items as a StateFlow of a nullable DataResult, so the latest value can be read at
 * any time through value.
 */
package ir.dorbenor.home.data.datasource.home.local

import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.home.domain.entity.DrawerItemsResponse
import kotlinx.coroutines.flow.StateFlow

interface HomeLocalDataSource {
    val drawerItemsFlow: StateFlow<DataResult<DrawerItemsResponse>?>
}
