/*
 * Local storage contract for saving the access and refresh tokens, as a suspend call reporting
 * success through DataResult.
 */
package ir.dorbenor.onBoarding.authentication.data.dataSource.local;

import ir.dorbenor.core.domain.DataResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthLocalDataSource {
    Object storeUserTokens(String accessToken, String refreshToken, Continuation<? super DataResult<Unit>> continuation);
}
