/*
 * Mirrors the local data source's two suspend functions, which read and write the same boolean
 * flag through continuations that receive a Result.
 */
package ir.dorbenor.map.domain.repository;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface GasStationRepository {
    Object storeIntroPageStatus(boolean value, Continuation<? super Result<Unit>> continuation);

    Object checkIsIntroPageShown(Continuation<? super Result<Boolean>> continuation);
}
