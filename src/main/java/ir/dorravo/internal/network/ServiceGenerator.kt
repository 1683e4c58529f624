package ir.dorravo.internal.network

import ir.dorravo.internal.MetrixMoshi
import okhttp3.HttpUrl.Companion.toHttpUrl
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit clients. The system property dorravo.sdk.baseUrl, when set, replaces the
 * scheme, host and port of every SDK server (the two servers can't be reached from here).
 */
internal object ServiceGenerator {
    fun <T> createService(baseUrl: String, type: Class<T>, moshi: MetrixMoshi): T =
        Retrofit.Builder()
            .baseUrl(resolve(baseUrl))
            .client(httpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi.moshi))
            .build()
            .create(type)

    fun resolve(baseUrl: String): String {
        val override = System.getProperty("dorravo.sdk.baseUrl")?.takeIf { it.isNotEmpty() } ?: return baseUrl
        val target = override.toHttpUrl()
        return baseUrl.toHttpUrl().newBuilder().scheme(target.scheme).host(target.host).port(target.port)
            .build().toString()
    }
}
