package ir.dorbenor.places

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStub

/**
 * Test support for the places tests: the backend stand-in with one signed-in user, and the app's
 * Retrofit (Moshi converter, bearer token as the header interceptor sends it) pointed at it.
 */
class PlacesBackend(phone: String = "09127654321") {
    val stub: BackendStub = BackendStub().start()
    private val plain = OkHttpClient()
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    val token: String

    init {
        post("v1/auth/login", JSONObject().put("mobile", phone), null)
        token = post("v1/oauth/token", JSONObject().put("username", phone).put("password", stub.lastCode(phone))
            .put("grant_type", "password"), null).getString("access_token")
    }

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(stub.url())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    private fun post(path: String, body: JSONObject, bearer: String?): JSONObject {
        val request = Request.Builder().url(stub.url() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        bearer?.let { request.header("Authorization", "Bearer $it") }
        plain.newCall(request.build()).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$path -> ${response.code} $text" }
            return JSONObject(text)
        }
    }

    fun shutdown() = stub.shutdown()
}
