/*
 * Drives the whole app from its start to show that a successful payment leads to the rate dialog
 * and then to the app's store page. The test signs a user in and adds a car over raw HTTP, then
 * launches the activity through a deep link. It finds the rate button in the shown dialog's
 * semantics tree and reads which intent the click started.
 */
package ir.dorbenor.home

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import ir.dorbenor.AppStart
import ir.dorbenor.click
import ir.dorbenor.onboarding.OnboardingSetup
import ir.dorbenor.semanticsNodes
import ir.dorbenor.texts
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Rate the app from the app's start: a first successful payment's link, the dialog, the store page. */
@RunWith(RobolectricTestRunner::class)
class RateAppStartTest : AppStart() {
    @Test
    fun `the rate dialog after a first successful payment opens the app's store page`() {
        OnboardingSetup(backend).signIn("09120000020")
        // The access token saved by signIn authorizes the raw request below.
        val token = runBlocking { store.accessToken.first() }
        // The car is added with a plain OkHttp call outside the app's Retrofit client; the
        // response is closed at once because only the server-side effect matters.
        OkHttpClient().newCall(Request.Builder().url(backend.url() + "v1/cars").header("Authorization", "Bearer $token")
            .post("""{"license":"120234511"}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        // The deep link's paymentResult=success query is what should trigger the rating prompt on
        // the home screen.
        val activity = launch(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://open/base/Home?paymentResult=success")))
        val rate = "امتیاز می‌دهم"
        waitForTexts(activity) { rate in it }
        // The dialog has its own window, so its nodes are searched apart from the activity's; the
        // button is the clickable node carrying the rate label.
        val button = ShadowDialog.getShownDialogs().flatMap { semanticsNodes(it.window!!.decorView) }
            .first { it.config.getOrNull(SemanticsActions.OnClick) != null && rate in texts(it) }
        click(button)
        // Started activities are drained one by one until the first ACTION_VIEW, skipping any
        // other intents the app started earlier.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertEquals(Uri.parse("https://cafebazaar.ir/app/ir.dorbenor.mycarapp"), started.data)
    }
}
