/*
 * Remote contract for onboarding authentication: fetching onboarding data, logging in and
 * validating a referral code. Each method is a Kotlin suspend function seen from Java. It takes a
 * Continuation and returns Object, which is either the DataResult or the coroutine suspension
 * marker.
 */
package ir.dorbenor.onBoarding.authentication.data.dataSource.remote;

import ir.dorbenor.core.domain.DataResult;
import ir.dorbenor.onBoarding.authentication.domain.entity.LoginResponse;
import ir.dorbenor.onBoarding.authentication.domain.entity.OnBoardingData;
import ir.dorbenor.onBoarding.authentication.domain.entity.ReferralCodeBody;
import ir.dorbenor.onBoarding.authentication.domain.entity.ReferralCodeResponse;
import kotlin.coroutines.Continuation;

public interface AuthenticationRemoteDataSource {
    Object getOnBoardingData(Continuation<? super DataResult<OnBoardingData>> continuation);

    /**
     * The referrer code is passed along with the credentials, so login and referral attribution
     * happen in one request.
     */
    Object login(String phoneNumber, String password, String referrerCode, Continuation<? super DataResult<LoginResponse>> continuation);

    Object validateReferralCode(ReferralCodeBody referralCodeBody, Continuation<? super DataResult<ReferralCodeResponse>> continuation);
}
