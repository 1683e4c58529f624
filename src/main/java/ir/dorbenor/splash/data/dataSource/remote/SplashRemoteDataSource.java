/*
 * Remote source of the app's version status; the Kotlin suspend call returns Object holding either
 * the Result or the suspension marker.
 */
package ir.dorbenor.splash.data.dataSource.remote;

import ir.dorbenor.splash.data.model.VersionStatusDto;
import ir.dorbenor.splash.domain.usecase.model.FetchVersionStatusParams;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface SplashRemoteDataSource {
    Object fetchVersionStatus(FetchVersionStatusParams params, Continuation<? super Result<VersionStatusDto>> continuation);
}
