/*
 * Repository-level suspending call to clear local data, answered with a DataResult.
 */
package ir.dorbenor.logout.domain.repository;

import ir.dorbenor.core.domain.DataResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LogoutRepository {
    Object clearLocalData(Continuation<? super DataResult<Unit>> continuation);
}
