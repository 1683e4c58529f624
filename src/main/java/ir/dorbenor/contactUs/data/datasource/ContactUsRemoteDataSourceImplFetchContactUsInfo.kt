/*
 * Callable that fetches the raw contact-us map through the given data source's api.
 */
package ir.dorbenor.contactUs.data.datasource

public class ContactUsRemoteDataSourceImplFetchContactUsInfo(
  private val dataSource: ContactUsRemoteDataSourceImpl,
) {
  public suspend operator fun invoke(): Map<String, Any> = dataSource.contactUsApi.fetchContactUsInfo()
}
