/*
 * Declares the Retrofit HTTP calls for a document bag: listing a car's items, checking whether a
 * PIN exists, verifying or setting that PIN, recovering it by SMS, and uploading or deleting
 * images. Every function is suspend, so it must be called from a coroutine. Retrofit builds each
 * request from the annotations and converts the JSON reply into the model types. Listing, deleting
 * and uploading all send the PIN along with the request.
 */
package ir.dorbenor.docBag.data.dataSource.setPassword

import ir.dorbenor.docBag.data.model.CheckDocBagOtpBody
import ir.dorbenor.docBag.data.model.CheckDocBagOtpResponse
import ir.dorbenor.docBag.data.model.CheckDocBagPinBody
import ir.dorbenor.docBag.data.model.CheckDocBagPinResponse
import ir.dorbenor.docBag.data.model.DeleteDocBagImageResponse
import ir.dorbenor.docBag.data.model.DocumentBagItemModel
import ir.dorbenor.docBag.data.model.DocumentBagUploadImageResponse
import ir.dorbenor.docBag.data.model.HasDocumentPinResponse
import ir.dorbenor.docBag.data.model.RequestDocBagOtpResponse
import ir.dorbenor.docBag.data.model.SetPasswordBody
import ir.dorbenor.docBag.data.model.SetPasswordResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface DocumentBagApi {
    /**
     * carId fills the path segment and the PIN goes in the query; carId "12" gives
     * app/v2/document-bag/car-user/12?document_bag_pin=….
     */
    @GET("app/v2/document-bag/car-user/{carId}")
    suspend fun fetchDocumentBagItems(
        @Path("carId") carId: String,
        @Query("document_bag_pin") documentBagPin: String
    ): List<DocumentBagItemModel>

    @GET("app/v2/document-bag/has-document-pin")
    suspend fun checkHasDocBagPin(): HasDocumentPinResponse

    @POST("app/v2/document-bag/check-document-pin")
    suspend fun checkDocBagPin(@Body body: CheckDocBagPinBody): CheckDocBagPinResponse

    @POST("app/v2/document-bag/set-document-pin")
    suspend fun setPassword(@Body body: SetPasswordBody): SetPasswordResponse

    /**
     * imageId is an Int path segment, and the PIN is again sent as a query parameter.
     */
    @DELETE("app/v2/document-bag/{imageId}")
    suspend fun deleteDocBagImage(
        @Path("imageId") imageId: Int,
        @Query("document_bag_pin") documentBagPin: String
    ): DeleteDocBagImageResponse

    /**
     * The POST has no body and only asks for the recovery SMS. The code from that message is then
     * sent through checkDocBagOtp.
     */
    @POST("app/v2/document-bag/sms-recovery-password")
    suspend fun requestDocBagOtp(): RequestDocBagOtpResponse

    @POST("app/v2/document-bag/check-sms-recovery-password")
    suspend fun checkDocBagOtp(@Body body: CheckDocBagOtpBody): CheckDocBagOtpResponse

    /**
     * In this multipart upload the image travels as a file part. key, PIN and car_user_id are
     * named text parts, so callers must wrap each value in a RequestBody.
     */
    @Multipart
    @POST("app/v2/document-bag/upload")
    suspend fun uploadImage(
        @Part file: MultipartBody.Part,
        @Part("key") key: RequestBody,
        @Part("document_bag_pin") documentBagPin: RequestBody,
        @Part("car_user_id") carId: RequestBody
    ): DocumentBagUploadImageResponse
}
