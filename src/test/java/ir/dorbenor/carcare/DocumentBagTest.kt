/*
 * Calls DocumentBagRepositoryImpl and the overloaded invoke of SetPasswordUseCase directly against
 * the CarCareBackend server. The first test covers the whole PIN flow: no PIN at first, a
 * mismatched pair refused, a PIN set, then checked. After that it lists the car's document slots,
 * uploads an image into one slot and deletes it. Refusals are read as HTTP status codes from
 * failed Results. A second test decodes a slot whose fields are null with the backend's Moshi
 * instance.
 */
package ir.dorbenor.carcare

import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import ir.dorbenor.BackendTest
import ir.dorbenor.docBag.data.dataSource.setPassword.DocumentBagApi
import ir.dorbenor.docBag.data.dataSource.setPassword.DocumentBagRemoteDataSourceImpl
import ir.dorbenor.docBag.data.model.CheckDocBagPinBody
import ir.dorbenor.docBag.data.model.DocumentBagItemModel
import ir.dorbenor.docBag.data.model.SetPasswordBody
import ir.dorbenor.docBag.data.repository.DocumentBagRepositoryImpl
import ir.dorbenor.docBag.domain.usecase.SetPasswordUseCase
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException

/**
 * The document bag behind its PIN: set the PIN, open the bag with it, file a document
 * image and delete it. Every call goes through the PIN.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DocumentBagTest : BackendTest<CarCareBackend>(CarCareBackend(), null) {
    /**
     * The remote data source takes the application context, needed for the upload below that turns
     * a file Uri into request data.
     */
    private val repository = DocumentBagRepositoryImpl(DocumentBagRemoteDataSourceImpl(
        backend.retrofit.create(DocumentBagApi::class.java), ApplicationProvider.getApplicationContext()))
    private val pin = SetPasswordUseCase(repository)

    /**
     * Reads the HTTP code of a failed Result; a successful Result has no exception, so the cast
     * fails and so does the test.
     */
    private fun <T> Result<T>.status() = (exceptionOrNull() as HttpException).code()

    @Test
    fun thePinGuardsTheDocumentsOfTheCar() = runBlocking {
        val carId = backend.carId.toString()
        // Without arguments the use case reports whether a PIN is set; before any is set, status
        // is false.
        assertFalse(pin().getOrThrow().status)
        // A repeat that doesn't match is refused with 422 and sets nothing.
        assertEquals(422, pin(SetPasswordBody("1234", "4321")).status())
        assertTrue(pin(SetPasswordBody("1234", "1234")).isSuccess)
        assertTrue(pin().getOrThrow().status)

        // A wrong PIN opens nothing; the right one lists the car's document slots.
        assertEquals(422, pin(CheckDocBagPinBody("9999")).status())
        assertTrue(pin(CheckDocBagPinBody("1234")).isSuccess)
        // Listing the documents also needs the PIN, and a wrong one gets the same 422.
        assertEquals(422, repository.fetchDocumentBagItems(carId, "9999").first().status())
        val slots = repository.fetchDocumentBagItems(carId, "1234").first().getOrThrow()
        // The car has three fixed document slots, in this order.
        assertEquals(listOf("car_card", "insurance", "driving_license"), slots.map { it.key })

        // A three-byte temp file is enough, since the test checks only the slot bookkeeping and
        // not the image.
        val image = File.createTempFile("card", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val uploaded = repository.uploadDocumentBagImage(Uri.fromFile(image), "insurance", "1234", carId).getOrThrow()
        assertEquals("insurance", uploaded.key)
        // The uploaded id now fills the insurance slot when the list is read again.
        assertEquals(uploaded.id, repository.fetchDocumentBagItems(carId, "1234").first().getOrThrow()
            .single { it.key == "insurance" }.id)

        // The (id, PIN) overload removes the image; a wrong PIN is refused and the slot keeps its
        // id.
        assertEquals(422, pin(uploaded.id!!, "9999").status())
        assertTrue(pin(uploaded.id!!, "1234").isSuccess)
        // After the removal the slot stays in the list, but its id is null again.
        assertEquals(null, repository.fetchDocumentBagItems(carId, "1234").first().getOrThrow().single { it.key == "insurance" }.id)
    }

    @Test
    fun aSlotSentWithoutTitleOrColoursReadsAsNulls() {
        // The JSON gives five fields, and the model's seven constructor values all come out null
        // except key.
        val item = backend.moshi.adapter(DocumentBagItemModel::class.java)
            .fromJson("""{"id":null,"title":null,"key":"insurance","titleColor":null,"image":null}""")
        assertEquals(DocumentBagItemModel(null, null, "insurance", null, null, null, null), item)
    }
}
