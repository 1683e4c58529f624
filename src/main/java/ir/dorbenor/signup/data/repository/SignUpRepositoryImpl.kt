/*
 * Holds the remote data source and the dispatcher that the sendAuthenticationRequest extension
 * switches to before it calls that source.
 */
package ir.dorbenor.signup.data.repository

import ir.dorbenor.signup.data.dataSource.remote.SignUpRemoteDataSource
import ir.dorbenor.signup.domain.repository.SignUpRepository

import kotlinx.coroutines.CoroutineDispatcher

class SignUpRepositoryImpl(
    val signUpRemoteDataSource: SignUpRemoteDataSource,
    val ioDispatcher: CoroutineDispatcher
) : SignUpRepository {
}
