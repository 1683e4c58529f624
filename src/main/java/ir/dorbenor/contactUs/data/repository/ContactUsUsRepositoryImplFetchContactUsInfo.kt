/*
 * Fetches contact-us info for a repository by reaching its data source and running the raw api
 * call inside that source's api runner, which yields a DataResult.
 */
package ir.dorbenor.contactUs.data.repository

import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSourceImpl
import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSourceImplFetchContactUsInfo
import ir.dorbenor.core.domain.DataResult

public class ContactUsUsRepositoryImplFetchContactUsInfo(
  private val repository: ContactUsUsRepositoryImpl,
) {
  public suspend operator fun invoke(): DataResult<Map<String, Any>> {
    // The cast holds because the repository only ever stores a ContactUsRemoteDataSourceImpl.
    val dataSource = repository.contactUsRemoteDataSource as ContactUsRemoteDataSourceImpl
    // The api call is wrapped by the data source's api runner
    return dataSource.apiRunner.invokeSuspended {
      ContactUsRemoteDataSourceImplFetchContactUsInfo(dataSource)()
    }
  }
}
