/*
 * Declares two Kotlin suspend functions that read and store a boolean flag wrapped in a Kotlin
 * Result. From Java they appear as methods that take a Continuation and return Object.
 */
package ir.dorbenor.map.data.dataSource.local;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GasStationLocalDataSource {
    Object checkIsIntroPageShown(Continuation<? super Result<Boolean>> continuation);

    Object storeIntroPageStatus(boolean isShown, Continuation<? super Result<Unit>> continuation);
}
