package ir.dorbenor.contactUs.data.datasource

import ir.dorbenor.core.data.util.ApiRunner

/**
 * Holds the api and runner that ContactUsUsRepositoryImplFetchContactUsInfo calls through.
 */
class ContactUsRemoteDataSourceImpl(
    val contactUsApi: ContactUsApi,
    val apiRunner: ApiRunner,
) : ContactUsRemoteDataSource
