/*
 * Logs a login event carrying the user id read from the access token's payload.
 */
package ir.dorbenor.onBoarding.authentication.presentation.viewModel

import android.util.Base64
import ir.dorbenor.core.domain.entity.TokenBody
import ir.dorbenor.framework.logging.data.EventLogRepositoryImpl
import ir.dorbenor.onBoarding.authentication.domain.entity.LoginResponse

internal fun AuthenticationViewModel.setUserIdToAnalytics(loginResponse: LoginResponse) {
    // The user id is the "sub" claim of the access token's payload part.
    val jwtParts = loginResponse.access_token.split(".")
    // Only a three-part token is decoded; for "a.b.c" the middle part "b" is decoded as URL-safe
    // Base64 into the JSON payload.
    val payload = if (jwtParts.size == 3) {
        Base64.decode(jwtParts[1], Base64.URL_SAFE).toString(Charsets.UTF_8)
    } else {
        "Error"
    }

    val adapter = moshi.adapter(TokenBody::class.java)
    val tokenBody = adapter.fromJson(payload)
    // A missing token body or sub claim falls back to "nothing".
    val userId = tokenBody?.sub?.let {
        it
    } ?: "nothing"
    (eventLogRepository as EventLogRepositoryImpl).runMethodOfServices(LoginLog(userId))
}
