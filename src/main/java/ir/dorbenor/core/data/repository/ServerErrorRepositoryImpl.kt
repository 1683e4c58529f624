package ir.dorbenor.core.data.repository

import ir.dorbenor.core.domain.repository.ServerErrorRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ServerErrorRepositoryImpl(
    private val coroutineScore: CoroutineScope
) : ServerErrorRepository {

    /**
     * Holds no value: each report reaches the collectors of its time once, and a later collector
     * gets none of the earlier ones.
     */
    val _errorsFlow = MutableSharedFlow<Pair<Boolean, String>?>()

    /**
     * Returns at once, and the emit runs later in the injected scope. An equal consecutive pair is
     * emitted again.
     */
    override fun sendResponse(navigateToSplashScreen: String) {
        coroutineScore.launch {
            _errorsFlow.emit(Pair(true, navigateToSplashScreen))
        }
    }
}
