/*
 * Turns any throwable from a network call into an ApiErrorBodyR that holds a message for the user,
 * an error code, or a cancellation flag. HTTP errors come first: their error body is parsed
 * through the Retrofit converter and its message and code fields are merged. Every other throwable
 * is sorted by type into one of the fixed messages in the companion object. Parsing failures never
 * propagate and fall back to MSG_OFFLINE.
 */
package ir.dorbenor.core.data.datasource

import ir.dorbenor.core.data.ApiErrorBodyR
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.HttpException

class DataExceptionMapperImpl(val retrofitConverter: Converter<ResponseBody, *>) : DataExceptionMapper {

    override fun convertToApiErrorBody(e: Throwable): ApiErrorBodyR {
        if (e is HttpException) {
            // If the converter throws on the error body, MSG_OFFLINE is returned at once; a
            // missing response or error body leaves body null.
            val body: Any? = try {
                e.response()?.errorBody()?.let { retrofitConverter.convert(it) }
            } catch (_: Exception) {
                return ApiErrorBodyR(errorMessage = MSG_OFFLINE)
            }

            return try {
                if (body != null) {
                    // If the converter produced some other type, this cast throws
                    // ClassCastException and the catch below returns MSG_OFFLINE.
                    val apiErrorParsed = body as ApiErrorBodyR
                    // message wins over errorMessage, and errorCode is kept only when it is a
                    // String, otherwise code is used. Example: message = null and errorMessage =
                    // "x" gives "x", and a numeric errorCode is replaced by code.
                    apiErrorParsed.copy(
                        errorMessage = apiErrorParsed.message ?: apiErrorParsed.errorMessage ?: MSG_NO_ERROR_MESSAGE,
                        errorCode = apiErrorParsed.errorCode as? String
                            ?: apiErrorParsed.code
                    )
                } else {
                    ApiErrorBodyR(errorMessage = MSG_NO_ERROR_MESSAGE)
                }
            } catch (_: Exception) {
                ApiErrorBodyR(errorMessage = MSG_OFFLINE)
            }
        }

        // Order matters: SocketTimeoutException and UnknownHostException are subclasses of
        // IOException, so they must be tested before the general IOException branch. A
        // CancellationException, the type coroutine cancellation uses on the JVM, gets no message,
        // only the isCancellationException flag.
        return when (e) {
            is SocketTimeoutException -> ApiErrorBodyR(errorMessage = MSG_CHECK_INTERNET)
            is UnknownHostException -> ApiErrorBodyR(errorMessage = MSG_UNKNOWN_HOST)
            is IOException -> ApiErrorBodyR(errorMessage = MSG_CONNECTION_ERROR)
            is CancellationException -> ApiErrorBodyR(isCancellationException = true)
            else -> ApiErrorBodyR()
        }
    }

    /**
     * These are fixed messages for the user, chosen above by kind of failure; MSG_OFFLINE covers
     * both ways that error-body parsing can fail.
     */
    companion object {
        private const val MSG_OFFLINE = "\u0644\u0637\u0641\u0627 \u0627\u0632 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0645\u0637\u0645\u0626\u0646 \u0634\u0648\u06cc\u062f \u0648 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."
        private const val MSG_NO_ERROR_MESSAGE = "\u0644\u0637\u0641\u0627 \u0627\u0632 \u0628\u0631\u0648\u0632 \u0628\u0648\u062f\u0646 \u0627\u067e \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062d\u0627\u0635\u0644 \u06a9\u0646\u06cc\u062f \u0648 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."
        private const val MSG_CHECK_INTERNET = "\u0644\u0637\u0641\u0627 \u0627\u0632 \u0633\u0631\u0639\u062a \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0645\u0637\u0645\u0626\u0646 \u0634\u0648\u06cc\u062f."
        private const val MSG_UNKNOWN_HOST = "\u062e\u0637\u0627\u06cc \u0646\u0627\u0634\u0646\u0627\u062e\u062a\u0647 \u0627\u0632 \u0633\u0645\u062a \u0633\u0631\u0648\u0631 \u0631\u062e \u062f\u0627\u062f."
        private const val MSG_CONNECTION_ERROR = "\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"
    }
}
