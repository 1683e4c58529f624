package ir.dorbenor.core.data.repository

import ir.dorbenor.core.domain.repository.ServerErrorRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ServerErrorRepositoryImpl(
    private val coroutineScore: CoroutineScope
) : ServerErrorRepository {

    /**
     * Null means nothing has been reported yet.
     */
    val _errorsFlow = MutableStateFlow<Pair<Boolean, String>?>(null)

    /**
     * Returns at once, and the emit runs later in the injected scope. An equal consecutive pair is
     * dropped by the StateFlow.
     */
    override fun sendResponse(navigateToSplashScreen: String) {
        coroutineScore.launch {
            _errorsFlow.emit(Pair(true, navigateToSplashScreen))
        }
    }
}
