/*
 * Enqueues a body-less Retrofit call asynchronously and passes one response header to a callback.
 * Transport failures and rejected status codes are logged under the given tags.
 */
package ir.dorravo.utils

import ir.dorravo.internal.log.Mlog

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The default callback ignores the header.
 */
private val onResponseHeaderStub: (String) -> Unit = {}

fun Call<Void>.callForHeader(
    headerName: String,
    errorLogTags: Array<String> = arrayOf(),
    onResponse: (String) -> Unit = onResponseHeaderStub,
) =
    enqueue(object : Callback<Void> {
        override fun onFailure(
            call: Call<Void>,
            t: Throwable,
        ) {
            Mlog.error.withTag(*errorLogTags).withError(t).log()
        }

        override fun onResponse(
            call: Call<Void>,
            response: Response<Void>,
        ) {
            if (response.successful()) {
                // If the header is absent, onResponse is simply not called.
                response.raw().headers[headerName]?.let(onResponse)
            } else {
                Mlog.error.withTag(*errorLogTags).withError(NetworkFailureResponseException(response.raw().code)).log()
            }
        }
    })

/**
 * By default any status from 200 through 302 counts, so 301 and 302 pass. With acceptRedirect
 * false, OkHttp's isSuccessful (2xx) decides.
 */
private fun Response<Void>.successful(acceptRedirect: Boolean = true) =
    when {
        acceptRedirect -> raw().code in 200..302
        else -> raw().isSuccessful
    }
