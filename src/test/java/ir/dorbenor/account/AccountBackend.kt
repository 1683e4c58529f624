package ir.dorbenor.account

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import ir.dorbenor.core.data.ApiErrorBodyR
import ir.dorbenor.core.data.datasource.DataExceptionMapperImpl
import ir.dorbenor.core.data.util.ApiRunner
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stubs.backend.BackendStub

/**
 * Test support for the account tests: the backend stand-in with one signed-in user, and the app's
 * Retrofit (Moshi converter, bearer token as the header interceptor sends it) and ApiRunner
 * pointed at it, built the way the Hilt component builds them.
 */
class AccountBackend(val phone: String = "09127654321") {
    val stub: BackendStub = BackendStub().start()
    private val plain = OkHttpClient()
    val token: String

    init {
        send("POST", "v1/auth/login", JSONObject().put("mobile", phone), null)
        token = send("POST", "v1/oauth/token", JSONObject().put("username", phone).put("password", stub.lastCode(phone))
            .put("grant_type", "password"), null).getString("access_token")
    }

    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(stub.url())
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build())
        .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
        .build()

    val apiRunner = ApiRunner(
        DataExceptionMapperImpl(retrofit.responseBodyConverter<ApiErrorBodyR>(ApiErrorBodyR::class.java, emptyArray()))
    )

    /** A raw JSON call, for putting records in place that a test then reads through the app. */
    fun send(method: String, path: String, body: JSONObject?, bearer: String? = token): JSONObject {
        val request = Request.Builder().url(stub.url() + path)
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
        bearer?.let { request.header("Authorization", "Bearer $it") }
        plain.newCall(request.build()).execute().use { response ->
            val text = response.body!!.string()
            check(response.isSuccessful) { "$path -> ${response.code} $text" }
            return JSONObject(text)
        }
    }

    /** A car with its freeway tolls put on one invoice; returns the invoice id (unpaid). */
    fun freewayInvoice(license: String = "12ب34511"): Int {
        val carId = send("POST", "v1/cars", JSONObject().put("license", license), token).getJSONObject("data").getInt("id")
        val rows = send("GET", "v1/car/$carId/debts?type=FREEWAY", null).getJSONObject("table").getJSONArray("rows")
        val ids = JSONArray()
        for (i in 0 until rows.length()) ids.put(rows.getJSONObject(i).getString("id"))
        val items = JSONArray().put(JSONObject().put("car_id", carId).put("type", "FREEWAY").put("ids", ids))
        return invoiceId(send("POST", "v1/invoice", JSONObject().put("items", items)))
    }

    private fun invoiceId(response: JSONObject): Int =
        if (response.has("invoice_id")) response.getInt("invoice_id") else response.getJSONObject("data").getInt("invoice_id")

    fun shutdown() = stub.shutdown()
}
