/*
 * Splash-screen data contract: a remote version-status lookup plus a stored first-launch flag, all
 * as Kotlin suspend functions.
 */
package ir.dorbenor.splash.domain.repository;

import ir.dorbenor.splash.data.model.VersionStatusDto;
import ir.dorbenor.splash.domain.usecase.model.FetchVersionStatusParams;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SplashRepository {
    Object fetchVersionStatus(FetchVersionStatusParams params, Continuation<? super Result<VersionStatusDto>> continuation);

    /**
     * Resumes with the stored first-launch flag.
     */
    Object checkIsFirstLaunch(Continuation<? super Boolean> continuation);

    /**
     * Persists the flag that checkIsFirstLaunch later reads.
     */
    Object storeFirstLaunchStatus(boolean value, Continuation<? super Unit> continuation);
}
