/*
 * Adds auth, push-token and fixed client headers to every outgoing OkHttp request, then passes
 * each response to the server-error repository before returning it. Both token values are read
 * again from the stores on each call, and the fixed headers are added after them. The response is
 * returned as received.
 */
package ir.dorbenor.core.data.util.interceptor

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.DataResult
import ir.dorbenor.core.domain.datastore.DataStoreRepository
import ir.dorbenor.core.domain.preferenceskeys.CorePreferencesKeys
import ir.dorbenor.core.domain.repository.ServerErrorRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

internal class CustomHttpHeaderInterceptor constructor(
    private val dataStore: DataStoreManager,
    private val dataStoreRepository: DataStoreRepository,
    val serverErrorRepository: ServerErrorRepository
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()
        // runBlocking lets the synchronous intercept call the suspending store reads, holding the
        // calling thread until both reads finish; first() takes only the current value of each
        // flow.
        runBlocking {
            dataStore.userAuthToken.first().let {
                // Authorization is left out when the read is not a Success or its value is null or
                // empty, so the request is sent without it.
                if (it is DataResult.Success && !it.value.isNullOrEmpty())
                    builder.addHeader("Authorization", "Bearer ${it.value}")
            }
            dataStoreRepository.read(CorePreferencesKeys.fcmToken).first().let {
                if (!it.isNullOrEmpty())
                builder.addHeader("fcm-token", it)
            }
        }
        builder.addHeader(
            "client_id",
            "3"
        ).addHeader("application-version", "7.1.0")
            .addHeader("flavor", "CafeBazaarProduction")
            .addHeader("flavor-server", "production")
            .addHeader("flavor-store", "CafeBazaar")
            .addHeader("Accept", "application/json").addHeader("Charset", "utf-8")
            .addHeader("application-version-code", "2126")
            .addHeader("application-type", "android")
            .addHeader("x-requested-with", "ir.dorbenor.mycarapp")
            .addHeader("User-Agent", "kotlin")
        val re = chain.proceed(builder.build())
        // Every response is passed to sendResponse, whatever its status, before the caller
        // receives it.
        serverErrorRepository.sendResponse(re)
        return re
    }
}
