/*
 * Implements DocumentBagRepository by forwarding each call unchanged to a remote data source. The
 * calls cover PIN and OTP checks, setting a password, requesting an OTP, fetching items, and
 * uploading or deleting images. Every override suspends except fetchDocumentBagItems.
 */
package ir.dorbenor.docBag.data.repository

import android.net.Uri
import ir.dorbenor.docBag.data.dataSource.setPassword.DocumentBagRemoteDataSource
import ir.dorbenor.docBag.data.dataSource.setPassword.DocumentBagRemoteDataSourceImpl
import ir.dorbenor.docBag.data.model.CheckDocBagOtpBody
import ir.dorbenor.docBag.data.model.CheckDocBagPinBody
import ir.dorbenor.docBag.data.model.SetPasswordBody
import ir.dorbenor.docBag.domain.repository.DocumentBagRepository

class DocumentBagRepositoryImpl(
    remoteDataSource: DocumentBagRemoteDataSourceImpl,
) : DocumentBagRepository {
    /**
     * The constructor takes the concrete implementation, but this field stores it under the
     * interface type, so the calls below resolve through DocumentBagRemoteDataSource.
     */
    val remoteDataSource: DocumentBagRemoteDataSource = remoteDataSource

    /**
     * These overrides declare no return type, so each one takes the return type of the matching
     * data-source method and changes if that method's does.
     */
    override suspend fun checkHasDocBagPin() = remoteDataSource.checkHasDocBagPin()

    override suspend fun checkDocBagOtp(body: CheckDocBagOtpBody) = remoteDataSource.checkDocBagOtp(body)

    override suspend fun checkDocBagPin(body: CheckDocBagPinBody) = remoteDataSource.checkDocBagPin(body)

    override suspend fun setPassword(body: SetPasswordBody) = remoteDataSource.setPassword(body)

    override suspend fun requestDocBagOtp() = remoteDataSource.requestDocBagOtp()

    override fun fetchDocumentBagItems(carId: String, category: String) =
        remoteDataSource.fetchDocumentBagItems(carId, category)

    override suspend fun uploadDocumentBagImage(
        imageUri: Uri,
        category: String,
        subCategory: String,
        carId: String,
    ) = remoteDataSource.uploadDocumentBagImage(imageUri, category, subCategory, carId)

    override suspend fun deleteDocBagImage(
        docBagId: Int,
        imageUrl: String,
    ) = remoteDataSource.deleteDocBagImage(docBagId, imageUrl)
}
