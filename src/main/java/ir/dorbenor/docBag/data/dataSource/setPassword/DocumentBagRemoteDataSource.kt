/*
 * Declares the network calls of the car document bag: setting and checking its PIN, requesting and
 * checking a one-time code, and listing, deleting and uploading a car's document images. Each call
 * reports its outcome as a Result.
 */
package ir.dorbenor.docBag.data.dataSource.setPassword

import android.net.Uri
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
import kotlinx.coroutines.flow.Flow

interface DocumentBagRemoteDataSource {
    suspend fun setPassword(body: SetPasswordBody): Result<SetPasswordResponse>

    suspend fun checkHasDocBagPin(): Result<HasDocumentPinResponse>

    suspend fun checkDocBagPin(body: CheckDocBagPinBody): Result<CheckDocBagPinResponse>

    suspend fun requestDocBagOtp(): Result<RequestDocBagOtpResponse>

    suspend fun checkDocBagOtp(body: CheckDocBagOtpBody): Result<CheckDocBagOtpResponse>

    /**
     * This is the only member that is not a suspend call. It returns a Flow, so results arrive as
     * the caller collects it. The listing is requested with the car id and the password.
     */
    fun fetchDocumentBagItems(carId: String, password: String): Flow<Result<List<DocumentBagItemModel>>>

    suspend fun deleteDocBagImage(imageId: Int, carId: String): Result<DeleteDocBagImageResponse>

    suspend fun uploadDocumentBagImage(
        uri: Uri,
        docBagId: String,
        metaJson2: String,
        metaJson3: String
    ): Result<DocumentBagUploadImageResponse>
}
