package ir.dorbenor.contactUs.data.datasource

/**
 * The contact-us remote source. The per-call classes reach the Impl's api and runner, so no
 * member is declared here.
 */
interface ContactUsRemoteDataSource
