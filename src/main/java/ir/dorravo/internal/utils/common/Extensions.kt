package ir.dorravo.internal.utils.common

import android.net.Uri
import ir.dorravo.utils.NetworkFailureResponseException
import java.util.Locale
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

fun String?.toLowerCase(): String? = this?.lowercase(Locale.ROOT)

/** The value of [key] in the query of this URI-like text, or null. */
fun String.getQueryParameter(key: String): String? =
    Uri.parse(if (contains("?")) this else "?$this").getQueryParameter(key)

/** Runs the call on OkHttp's dispatcher; a non-2xx answer or an empty body goes to [onFailure]. */
fun <T> Call<T>.callBy(onSuccess: (T) -> Unit, onFailure: (Throwable) -> Unit) =
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            val body = response.body()
            if (response.isSuccessful && body != null) onSuccess(body)
            else onFailure(NetworkFailureResponseException(response.code()))
        }

        override fun onFailure(call: Call<T>, t: Throwable) = onFailure(t)
    })
