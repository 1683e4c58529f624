package ir.dorbenor.carcare

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.data.util.ApiRunner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStub

/**
 * Test support for the car-care tests: the backend stand-in with one signed-in user and one car,
 * and the app's Retrofit (Moshi converter, bearer token as the header interceptor sends it) and
 * ApiRunner pointed at it, built the way the Hilt component builds them.
 */
class CarCareBackend(val license: String = "12ب34511") {
    val stub: BackendStub = BackendStub().start()
    private val plain = OkHttpClient()
    val token: String
    val carId: Int

    init {
        val phone = "09121234567"
        post("v1/auth/login", JSONObject().put("mobile", phone), null)
        token = post("v1/oauth/token", JSONObject().put("username", phone).put("password", stub.lastCode(phone))
            .put("grant_type", "password"), null).getString("access_token")
        carId = post("v1/cars", JSONObject().put("license", license), token).getJSONObject("data").getInt("id")
    }

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(stub.url())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()

    val exceptionMapper =
        DataExceptionMapperImpl(retrofit.responseBodyConverter<ApiErrorBodyR>(ApiErrorBodyR::class.java, emptyArray()))

    val apiRunner = ApiRunner(exceptionMapper)

    /** A raw JSON call, for putting records in place that a test then reads through the app. */
    fun post(path: String, body: JSONObject, bearer: String? = token): JSONObject {
        val request = Request.Builder().url(stub.url() + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        bearer?.let { request.header("Authorization", "Bearer $it") }
        plain.newCall(request.build()).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$path -> ${response.code} $text" }
            return JSONObject(text)
        }
    }

    /** A raw JSON read, for finding the records a test then works on through the app. */
    fun get(path: String): JSONObject =
        plain.newCall(Request.Builder().url(stub.url() + path).header("Authorization", "Bearer $token").build()).execute()
            .use { JSONObject(it.body!!.string()) }

    fun shutdown() = stub.shutdown()
}
