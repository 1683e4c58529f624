package ir.dorbenor.docBag.domain.repository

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

/**
 * The car documents vault behind its PIN: the PIN itself (set, check, recover by SMS code) and
 * the document images of one car, each read, uploaded or deleted with the PIN.
 */
interface DocumentBagRepository {
    suspend fun checkHasDocBagPin(): Result<HasDocumentPinResponse>

    suspend fun checkDocBagOtp(body: CheckDocBagOtpBody): Result<CheckDocBagOtpResponse>

    suspend fun checkDocBagPin(body: CheckDocBagPinBody): Result<CheckDocBagPinResponse>

    suspend fun setPassword(body: SetPasswordBody): Result<SetPasswordResponse>

    suspend fun requestDocBagOtp(): Result<RequestDocBagOtpResponse>

    /** category is the document bag PIN the items are read with. */
    fun fetchDocumentBagItems(carId: String, category: String): Flow<Result<List<DocumentBagItemModel>>>

    /** category is the document's key, subCategory the document bag PIN. */
    suspend fun uploadDocumentBagImage(
        imageUri: Uri,
        category: String,
        subCategory: String,
        carId: String,
    ): Result<DocumentBagUploadImageResponse>

    /** imageUrl is the document bag PIN the deletion is made with. */
    suspend fun deleteDocBagImage(docBagId: Int, imageUrl: String): Result<DeleteDocBagImageResponse>
}
