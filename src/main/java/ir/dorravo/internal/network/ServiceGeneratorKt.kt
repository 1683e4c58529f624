/*
 * Builds the shared OkHttp client. Its dispatcher runs on ioExecutor(), and an interceptor stamps
 * every request with a User-Agent taken from the http.agent system property.
 */
package ir.dorravo.internal.network

import ir.dorravo.internal.ioExecutor
import ir.dorravo.internal.utils.ignoreNonAsciiChars
import okhttp3.Dispatcher
import okhttp3.OkHttpClient

/**
 * userAgent is declared below but has no backing field, so this initializer can use it safely.
 */
internal val httpClient = OkHttpClient.Builder()
        .run {
            dispatcher(Dispatcher(ioExecutor()))
            addInterceptor {
                it.proceed(it.request().newBuilder().run {
                    // userAgent is a getter, so the system property is read again for each
                    // request.
                    header("User-Agent", userAgent)
                    build()
                })
            }
            build()
        }

private val userAgent: String
    get() {
        var value: String? = System.getProperty("http.agent")
        if (value != null) {
            // Remove all characters except ASCII ones.
            value = ignoreNonAsciiChars(value)
        }
        // Falls back when the property is absent or is empty after filtering.
        if (value == null || value.isEmpty()) {
            value = "Android-Agent"
        }
        return value
    }
