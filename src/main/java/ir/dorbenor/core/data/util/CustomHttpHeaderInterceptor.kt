package ir.dorbenor.core.data.util

import ir.dorbenor.core.data.DataStoreManager
import ir.dorbenor.core.domain.repository.ServerErrorRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * a Custom Interceptor to pass auth token with every request ...
 * and send response whenever we get error with code = 401 (unauthorized)
 */

class CustomHttpHeaderInterceptor(
    val dataStore: DataStoreManager,
    val serverErrorRepository: ServerErrorRepository
) :
    Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder: Request.Builder = request.newBuilder()
        // Blocks the OkHttp thread until both stored tokens are read; first() takes only the
        // current value, not later updates.
        runBlocking {
            val authToken = dataStore.userAuthToken.first()
            val fcmToken = dataStore.fcmToken.first()
            // A token header is skipped when the token is null or empty.
            if (!authToken.isNullOrEmpty()) {
                builder.addHeader(
                    "Authorization", "Bearer $authToken"
                )
            }
            if (!fcmToken.isNullOrEmpty()) {
                builder.addHeader(
                    "fcm-token", fcmToken
                )
            }
        }
        builder.addHeader("client_id", "3")
        builder.addHeader("application-version", "4.2.2")
        builder.addHeader("Accept", "application/json")
        builder.addHeader("Charset", "utf-8")
        builder.header("application-version", "4.2.2+69")
        builder.addHeader("application-type", "android")
        builder.addHeader("x-requested-with", "ir.dorbenor.mycarapp")
        builder.addHeader("User-Agent", "kotlin")

        val response = chain.proceed(builder.build())
        if (response.code == 401) {
            // The repository emits on its own scope, so the 401 report never delays the response,
            // which is returned unchanged.
            serverErrorRepository.sendResponse("Signup")
        }
        return response
    }

}
