package ir.dorbenor.contactUs.data.datasource

import retrofit2.http.GET

/**
 * Retrofit interface for the contact us api
 */
interface ContactUsApi {
    /**
     * Returns the response body as a raw map keyed by field name.
     */
    @GET("v1/app/contact-us")
    suspend fun fetchContactUsInfo(): Map<String, Any>
}
