/*
 * Resets the repository's shared profile state to null on its IO dispatcher.
 */
package ir.dorbenor.core.data.repository

import kotlinx.coroutines.withContext

internal suspend fun ProfileRepositoryImpl.resetProfileFlow(){
    withContext(ioDispatcher) {
        // Collectors of profileFlow then see null, as before any fetch.
        _profileFlow.emit(null)
    }
}
