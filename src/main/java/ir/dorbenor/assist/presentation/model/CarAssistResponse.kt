/*
 * Wraps an immutable list of assist entries. EMPTY gives one shared instance that holds no
 * entries.
 */
package ir.dorbenor.assist.presentation.model

import androidx.compose.runtime.Stable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@Stable
data class CarAssistResponse(
    val data: ImmutableList<CarAssist>,
) {
    companion object {
        val EMPTY = CarAssistResponse(persistentListOf())
    }
}
