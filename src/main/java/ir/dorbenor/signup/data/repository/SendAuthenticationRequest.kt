/*
 * Runs the authentication request on the repository's ioDispatcher by forwarding it to the remote
 * data source's extension of the same name.
 */
package ir.dorbenor.signup.data.repository

import ir.dorbenor.signup.data.dataSource.remote.SignUpRemoteDataSourceImpl
import ir.dorbenor.signup.data.dataSource.remote.sendAuthenticationRequest

import kotlinx.coroutines.withContext

suspend fun SignUpRepositoryImpl.sendAuthenticationRequest(phoneNumber: String): Any {
    // The cast throws ClassCastException unless the data source is a SignUpRemoteDataSourceImpl,
    // because the extension is defined only on that class.
    return withContext(ioDispatcher) {
        (signUpRemoteDataSource as SignUpRemoteDataSourceImpl).sendAuthenticationRequest(phoneNumber)
    }
}
