/*
 * Declares the Retrofit endpoints for support tickets as suspend functions, so each request is
 * awaited inside a coroutine. Paths are relative to the Retrofit instance's base URL.
 */
package ir.dorbenor.ticketing.data.dataSource

import ir.dorbenor.ticketing.data.model.DataModel
import ir.dorbenor.ticketing.data.model.NewTicketModel
import ir.dorbenor.ticketing.data.model.NewTicketResponseModel
import ir.dorbenor.ticketing.data.model.ResponseModel
import ir.dorbenor.ticketing.data.model.TicketModel
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface TicketApi {
    /**
     * The department filter is fixed in the path, so only the page number varies per call.
     */
    @GET("v1/tickets?department=support")
    suspend fun fetchTicketList(@Query("page") page: Int): ResponseModel<List<TicketModel>>

    /**
     * FormUrlEncoded is needed for the Field parameter, which sends the text as a form field named
     * message.
     */
    @POST("v1/tickets/{chatId}")
    @FormUrlEncoded
    suspend fun sendNewChatMessage(@Path("chatId") chatId: Int, @Field("message") message: String): ResponseModel<DataModel>

    @GET("v1/tickets/{chatId}")
    suspend fun fetchChatMessages(@Path("chatId") chatId: Int): ResponseModel<DataModel>

    @POST("v1/tickets")
    suspend fun sendNewTicket(@Body newTicketModel: NewTicketModel): NewTicketResponseModel
}
