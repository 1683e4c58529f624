/*
 * Runs one NetworkTask as a Runnable, trying its hosts one request at a time. Before any request
 * it checks the root thread state, the execution policy and the backoff policy. The loop continues
 * until an attempt succeeds, the task declines another host, or a policy stops it. Each attempt
 * builds the next host's URL, sends a request through NetworkClient and stores the response in the
 * task's response holder. The result is reported through the task's callbacks, which fire only
 * when networkTask.a(...) returns true for the given code. The backoff policy hears about every
 * attempt and, at the end, about the last result.
 */
package com.yandex.metrica.networktasks.impl

import android.net.Uri
import android.text.TextUtils
import com.yandex.metrica.network.NetworkClient
import com.yandex.metrica.network.Request
import com.yandex.metrica.networktasks.api.NetworkTask
import java.util.concurrent.TimeUnit

class f_2(
    val networkTask: NetworkTask,
    val rootThreadStateSource: c_2,
    val c: d_2
) : Runnable {

    override fun run() {

        val executionPolicy = networkTask.c
        val backoffPolicy = networkTask.d

        // If any check fails, no request is made; onShouldNotExecute runs only when
        // networkTask.a(7) also returns true.
        if (!rootThreadStateSource.isRunning || !executionPolicy.canBeExecuted()
            || !backoffPolicy.canBeExecuted(networkTask.e.getRetryPolicyConfig())) {
            if (networkTask.a(7)) {
                networkTask.e.onShouldNotExecute()
            }
            return
        }

        // Stays null when the loop body never runs, which skips onAllHostsAttemptsFinished at the
        // end.
        var lastResponseIsSuccessful: Boolean? = null
        // The first attempt needs both networkTask.a(3) and onCreateTask to return true.
        var canRunNextHost =
            if (networkTask.a(3)) networkTask.e.onCreateTask() else false

        // The backoff policy is checked again before every host, not only once before the loop.
        while (rootThreadStateSource.isRunning && canRunNextHost
            && backoffPolicy.canBeExecuted(networkTask.e.getRetryPolicyConfig())
        ) {

            val performRequest = networkTask.a(4)
            if (performRequest) {
                val underlyingTask = networkTask.e
                // Move to the next host and build its url with the query params
                underlyingTask.getFullUrlFormer().b++
                val former = underlyingTask.getFullUrlFormer()
                // b is advanced before it is used as an index, so a starting value of -1 makes the
                // first attempt read a[0].
                val uriBuilder = Uri.parse(former.a[former.b]).buildUpon()
                former.d.appendParams(uriBuilder, former.e.getConfig())
                // The finished URL is stored in c, and the request URL is read back from there.
                former.c = uriBuilder.build().toString()
                underlyingTask.onPerformRequest()
            }

            var success = false
            if (performRequest) {
                // A null or blank URL sends no request; it becomes an IllegalArgumentException
                // passed to onRequestError, and nothing is thrown.
                val url = b_2(networkTask.e.getFullUrlFormer().c).a
                if (url != null && !TextUtils.isEmpty(url.trim())) {
                    val requestBuilder = Request.Builder(url).apply {
                        addHeader("Accept", "application/json")
                        addHeader("User-Agent", networkTask.g)
                    }

                    val requestDataHolder = networkTask.e.getRequestDataHolder()

                    // A header with several values is sent once with the values joined, e.g.
                    // ["a","b"] becomes "a,b".
                    requestDataHolder.b.forEach { (k, v) ->
                        requestBuilder.addHeader(k, v.joinToString(separator = ","))
                    }

                    // A body and the POST method are set only for a POST with non-empty bytes.
                    // Otherwise the builder keeps its default method and sends no body.
                    if (NetworkTask.Method.POST == requestDataHolder.a) {
                        val bytes = requestDataHolder.c
                        if (bytes != null && bytes.isNotEmpty()) {
                            requestBuilder.c = bytes
                            requestBuilder.b = "POST"
                            requestDataHolder.d?.let {
                                // The millisecond timestamp is truncated to whole seconds, e.g.
                                // 1500 ms is sent as "1".
                                requestBuilder.addHeader(
                                    "Send-Timestamp",
                                    TimeUnit.MILLISECONDS.toSeconds(it).toString()
                                )
                            }
                            requestDataHolder.e?.let {
                                requestBuilder.addHeader("Send-Timezone", it.toString())
                            }
                        }
                    }

                    val client = NetworkClient.Builder().apply {
                        val timeout = a_2.a
                        a = timeout
                        b = timeout
                        c = networkTask.e.getSslSocketFactory()
                    }.build()

                    // A new client is built for every attempt, using the task's SSL socket
                    // factory.
                    val response = client.newCall(requestBuilder.build()).execute()

                    networkTask.e.getResponseDataHolder().apply {
                        a = response.b
                        c = response.e
                        // b is copied only when d accepts the value just stored in a; otherwise b
                        // keeps whatever it held before.
                        if (d.isResponseValid(a)) {
                            b = response.c
                        }
                    }

                    if (response.a) {
                        var requestCompleteProcessed = false
                        // Holding the task's lock makes the a(5, 6) check and the state assignment
                        // one step for code that locks the same task. onPostRequestComplete runs
                        // after the lock is released.
                        synchronized(this.networkTask) {
                            if (networkTask.a(5, 6)) {
                                success = networkTask.e.onRequestComplete()
                                if (success) {
                                    // The state becomes 5 after a successful onRequestComplete and
                                    // 6 otherwise.
                                    networkTask.a = 5
                                } else {
                                    networkTask.a = 6
                                }
                                requestCompleteProcessed = true
                            }
                        }
                        if (requestCompleteProcessed) {
                            networkTask.e.onPostRequestComplete(success)
                        }

                    } else {
                        val error = response.f

                        // An unsuccessful response counts as a failed attempt; its error is
                        // reported only when a(6) returns true.
                        if (networkTask.a(6)) {
                            networkTask.e.onRequestError(error)
                        }
                        success = false
                    }

                } else {
                    val error = IllegalArgumentException(
                        "Task " + networkTask.e.description()
                            + " url is `" + url + "`. All hosts = " + networkTask.e.getFullUrlFormer().a?.toString()
                    )

                    if (networkTask.a(6)) {
                        networkTask.e.onRequestError(error)
                    }

                    success = false
                }
            } else {

                // When a(4) returned false no request was sent, and onRequestError receives null.
                if (networkTask.a(6)) {
                    networkTask.e.onRequestError(null)
                }
                success = false
            }

            lastResponseIsSuccessful = success
            // Success ends the loop; after a failure, another host is tried only if
            // shouldTryNextHost agrees.
            canRunNextHost = !success && networkTask.shouldTryNextHost()
            backoffPolicy.onHostAttemptFinished(success)
        }

        // Only the final attempt's result is reported here, not a summary of all attempts.
        lastResponseIsSuccessful?.let {
            backoffPolicy.onAllHostsAttemptsFinished(it)
        }
    }
}
