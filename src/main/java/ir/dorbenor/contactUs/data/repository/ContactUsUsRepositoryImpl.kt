/*
 * Holds the remote data source and the dispatcher that the separate fetch callable later runs its
 * network call on.
 */
package ir.dorbenor.contactUs.data.repository

import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSource
import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSourceImpl
import ir.dorbenor.contactUs.domain.repository.ContactUsRepository
import kotlinx.coroutines.CoroutineDispatcher

public class ContactUsUsRepositoryImpl(
  contactUsRemoteDataSource: ContactUsRemoteDataSourceImpl,
  public val ioDispatcher: CoroutineDispatcher,
) : ContactUsRepository {
  /**
   * Typed as the interface but always set from the Impl parameter, so the fetch callables can
   * downcast it.
   */
  public val contactUsRemoteDataSource: ContactUsRemoteDataSource = contactUsRemoteDataSource
}
