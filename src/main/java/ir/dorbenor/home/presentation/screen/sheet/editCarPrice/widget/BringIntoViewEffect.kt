/*
 * Packages a bring-into-view request as a suspend block taking a coroutine scope; each run asks
 * the requester to scroll its element into view and ignores the scope.
 */
package ir.dorbenor.home.presentation.screen.sheet.editCarPrice.widget

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.relocation.BringIntoViewRequester

import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalFoundationApi::class)
internal class BringIntoViewEffect(private val bringIntoViewRequester: BringIntoViewRequester) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        bringIntoViewRequester.bringIntoView()
}
