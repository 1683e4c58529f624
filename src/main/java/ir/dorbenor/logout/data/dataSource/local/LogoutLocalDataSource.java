/*
 * Suspending call that clears local data, reporting the outcome through a DataResult.
 */
package ir.dorbenor.logout.data.dataSource.local;

import ir.dorbenor.core.domain.DataResult;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LogoutLocalDataSource {
    Object clearLocalData(Continuation<? super DataResult<Unit>> continuation);
}
