/*
 * Implements the document-bag remote data source by passing each call to DocumentBagApi and
 * wrapping the outcome in a Result. The suspend calls rethrow coroutine cancellation and turn any
 * other Throwable into a failure. fetchDocumentBagItems instead emits a single Result from a flow.
 * The image upload copies a content URI into a file from createDocBagImageFile, shrinks it with
 * compressImage, and sends it as a multipart request with three JSON parts. The file is deleted
 * afterwards, and the injected Context supplies the content resolver.
 */
package ir.dorbenor.docBag.data.dataSource.setPassword

import android.content.Context
import android.net.Uri

import ir.dorbenor.docBag.data.model.CheckDocBagOtpBody
import ir.dorbenor.docBag.data.model.CheckDocBagOtpResponse
import ir.dorbenor.docBag.data.model.CheckDocBagPinBody
import ir.dorbenor.docBag.data.model.CheckDocBagPinResponse
import ir.dorbenor.docBag.data.model.DeleteDocBagImageResponse
import ir.dorbenor.docBag.data.model.DocumentBagUploadImageResponse
import ir.dorbenor.docBag.data.model.HasDocumentPinResponse
import ir.dorbenor.docBag.data.model.RequestDocBagOtpResponse
import ir.dorbenor.docBag.data.model.SetPasswordBody
import ir.dorbenor.docBag.data.model.SetPasswordResponse

import java.io.File

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.flow

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import ir.dorbenor.docBag.util.createDocBagImageFile

class DocumentBagRemoteDataSourceImpl(
    private val documentBagApi: DocumentBagApi,
    private val context: Context
) : DocumentBagRemoteDataSource {

    override suspend fun setPassword(body: SetPasswordBody): Result<SetPasswordResponse> {
        // Coroutine cancellation is rethrown; any other Throwable is returned as a failure.
        return try {
            Result.success(documentBagApi.setPassword(body))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
    /**
     * The API's response is wrapped as it is, with no checking of its fields, like the other
     * suspend calls here.
     */
    override suspend fun checkHasDocBagPin(): Result<HasDocumentPinResponse> {
        return try {
            Result.success(documentBagApi.checkHasDocBagPin())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun checkDocBagPin(body: CheckDocBagPinBody): Result<CheckDocBagPinResponse> {
        return try {
            Result.success(documentBagApi.checkDocBagPin(body))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun requestDocBagOtp(): Result<RequestDocBagOtpResponse> {
        return try {
            Result.success(documentBagApi.requestDocBagOtp())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    override suspend fun checkDocBagOtp(body: CheckDocBagOtpBody): Result<CheckDocBagOtpResponse> {
        return try {
            Result.success(documentBagApi.checkDocBagOtp(body))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * The flow is cold, so each collection makes a new API call and emits exactly one Result.
     * Every Throwable, cancellation included, is caught here and emitted as a failure.
     */
    override fun fetchDocumentBagItems(carId: String, password: String) = flow {
        emit(
            try {
                Result.success(documentBagApi.fetchDocumentBagItems(carId, password))
            } catch (e: Throwable) {
                Result.failure(e)
            }
        )
    }

    override suspend fun deleteDocBagImage(imageId: Int, carId: String): Result<DeleteDocBagImageResponse> {
        return try {
            Result.success(documentBagApi.deleteDocBagImage(imageId, carId))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
    /**
     * docBagId is used twice: to create the local file and as the first metadata part of the
     * request.
     */
    override suspend fun uploadDocumentBagImage(
        uri: Uri,
        docBagId: String,
        metaJson2: String,
        metaJson3: String
    ): Result<DocumentBagUploadImageResponse> {
        // Declared outside the try so the finally block can see it. It stays null if
        // createDocBagImageFile throws, and then nothing is deleted.
        var tempFile: File? = null
        return try {
            val imageFile = createDocBagImageFile(context, docBagId)
            tempFile = imageFile

            // If the resolver returns null for the uri, the copy is skipped and the upload goes on
            // with the file as createDocBagImageFile left it.
            context.contentResolver.openInputStream(uri)?.use { inputStream ->
                imageFile.writeBytes(inputStream.readBytes())
            }

            // Must run after the copy, because compressImage picks its JPEG quality from
            // file.length().
            compressImage(uri, imageFile)

            val requestFile = imageFile.asRequestBody("image/*".toMediaTypeOrNull())
            // The form field is named after the file itself, and no filename is passed.
            val imagePart = MultipartBody.Part.createFormData(imageFile.name, null, requestFile)

            // The raw docBagId string is sent under a JSON media type, next to the two JSON
            // strings from the caller.
            val metaPart1 = docBagId.toRequestBody("application/json".toMediaTypeOrNull())
            val metaPart2 = metaJson2.toRequestBody("application/json".toMediaTypeOrNull())
            val metaPart3 = metaJson3.toRequestBody("application/json".toMediaTypeOrNull())

            val response = documentBagApi.uploadImage(
                imagePart,
                metaPart1,
                metaPart2,
                metaPart3
            )

            // Reached only when uploadImage returns. If it throws, the finally block removes the file.
            if (imageFile.exists()) {
                imageFile.delete()
            }

            Result.success(response)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        } finally {
            // Runs on every exit path, including rethrown cancellation. The exists check makes
            // this a no-op after the success path has already deleted the file.
            tempFile?.let { if (it.exists()) it.delete() }
        }
    }

    fun compressImage(uri: Uri, file: File) {
        // The threshold is 1024 * 1000 = 1,024,000 bytes.
        val maxSize = 1024 * 1000
        val originalSize = file.length()
        // JPEG quality scaled so that larger files are compressed harder
        val ratio = (maxSize.toDouble() / originalSize * 100).toInt()

        // Example: a 2,048,000-byte file gives 1,024,000 / 2,048,000 * 100 = 50, so JPEG quality
        // 50. Files of 1,024,000 bytes or less give 100 or more and are left untouched. An empty
        // file divides to Infinity, which toInt clamps to Int.MAX_VALUE, so it also returns here.
        if (ratio >= 100) return

        // The bitmap is decoded again from the original URI, not from the copied file. A null
        // stream skips compression and leaves the copy unchanged.
        context.contentResolver.openInputStream(uri)?.use { inputStream ->
            val bitmap = android.graphics.BitmapFactory.decodeStream(inputStream)
            file.writeBytes(inputStream.readBytes())
            java.io.FileOutputStream(file).use { out ->
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, ratio, out)
            }
        }
    }
}
