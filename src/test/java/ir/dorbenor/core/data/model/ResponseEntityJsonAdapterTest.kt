/*
 * Parses a ResponseEntity wrapping VersionResponseModel with a Moshi that has no reflection
 * factory, so only the adapters present in the build for these classes can do the work.
 */
package ir.dorbenor.core.data.model

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ir.dorbenor.splash.data.model.VersionResponseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ResponseEntityJsonAdapterTest {

    private val adapter = Moshi.Builder().build().adapter<ResponseEntity<VersionResponseModel>>(
        Types.newParameterizedType(ResponseEntity::class.java, VersionResponseModel::class.java),
    )

    @Test
    fun readsTheVersionAnswerThroughTheCheckedInAdapters() {
        // The snake-case download_link fills downloadLink, and the unknown extra key is skipped.
        val entity = adapter.fromJson(
            """{"data":{"version":"7.2.0","message":"update","download_link":null,"extra":1}}""",
        )!!
        assertEquals("7.2.0", entity.data.version)
        assertEquals("update", entity.data.message)
        assertNull(entity.data.downloadLink)
    }

    /**
     * data is required, so an answer without it throws instead of yielding an entity with nothing
     * in it.
     */
    @Test(expected = JsonDataException::class)
    fun refusesAnAnswerWithoutData() {
        adapter.fromJson("""{"message":"no data"}""")
    }
}
