/*
 * Decides per request whether to force OkHttp's cache: it asks ConnectivityManager whether the
 * active network offers internet and, if not, rewrites the request's Cache-Control header before
 * passing it down the chain.
 */
package ir.dorbenor.core.data.util.interceptor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 23 and later, a missing active network or missing capabilities counts as offline;
        // older versions rely on the NetworkInfo connected flag.
        val isInternet = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connectivityManager.activeNetwork?.let { network ->
                connectivityManager.getNetworkCapabilities(network)?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            } ?: false
        } else {
            connectivityManager.activeNetworkInfo?.isConnected == true
        }

        // Without a connection, serve cached responses up to one day old
        if (!isInternet) {
            // The header replaces any existing Cache-Control value; with only-if-cached, OkHttp
            // answers 504 instead of using the network when nothing usable is cached.
            request = request.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=86400")
                .build()
            return chain.proceed(request)
        }

        return chain.proceed(request)
    }

}
