/*
 * Domain-level contract that combines the remote calls (login, onboarding data, referral
 * validation) with local token storage. As in the data sources, each suspend method returns Object
 * through a Continuation and reports outcomes as DataResult.
 */
package ir.dorbenor.onBoarding.authentication.domain.repository;

import ir.dorbenor.core.domain.DataResult;
import ir.dorbenor.onBoarding.authentication.domain.entity.LoginResponse;
import ir.dorbenor.onBoarding.authentication.domain.entity.OnBoardingData;
import ir.dorbenor.onBoarding.authentication.domain.entity.ReferralCodeBody;
import ir.dorbenor.onBoarding.authentication.domain.entity.ReferralCodeResponse;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthenticationRepository {
    Object login(String phoneNumber, String password, String referrerCode, Continuation<? super DataResult<LoginResponse>> continuation);

    /**
     * Mirrors the local data source signature. After login, callers would pass the returned tokens
     * here to persist them.
     */
    Object storeUserTokens(String accessToken, String refreshToken, Continuation<? super DataResult<Unit>> continuation);

    Object getOnBoardingData(Continuation<? super DataResult<OnBoardingData>> continuation);

    Object validateReferralCode(ReferralCodeBody referrerCode, Continuation<? super DataResult<ReferralCodeResponse>> continuation);
}
