/*
 * Checks that AnalyticsServiceWrapper passes events on to Firebase Analytics, set up the way the
 * app's dependency graph wires it. The wrapper is given three services, but only the Firebase one
 * has an analytics instance set, and the test reads back what that instance recorded.
 */
package ir.dorbenor.service

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.analytics.FirebaseAnalytics
import ir.dorbenor.service.analytics.AnalyticsServiceWrapper
import ir.dorbenor.service.analytics.CustomAppMetricaService
import ir.dorbenor.service.analytics.CustomFirebaseAnalyticsService
import ir.dorbenor.service.analytics.CustomMetrixService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The analytics fan-out as the Hilt component builds it for the sign-up and sign-in screens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsServiceWrapperTest {
    @Test
    fun eventsReachFirebaseAnalyticsWithTheirParameters() {
        // The analytics instance comes from the Robolectric application context, so the test can
        // read back what was logged to it.
        val analytics = FirebaseAnalytics.getInstance(ApplicationProvider.getApplicationContext())
        val firebase = CustomFirebaseAnalyticsService().apply { this.analytics = analytics }
        val wrapper = AnalyticsServiceWrapper(CustomMetrixService(), firebase, CustomAppMetricaService())
        // The instance is shared across tests, so only events logged after this count are checked.
        val before = analytics.loggedEvents.size

        wrapper.logLogin("09121234567")
        wrapper.logAutoPayToggling("freeway", true)
        wrapper.setUserId(42)

        val logged = analytics.loggedEvents.drop(before)
        // setUserId logs no event; only login and the auto-pay toggle appear, with the toggle's
        // name built from "freeway".
        assertEquals(listOf("login", "toggle_freeway_auto_pay"), logged.map { it.key })
        assertEquals("09121234567", logged[0].value.getString("phone_number"))
        // The boolean toggle value arrives as the string "true".
        assertEquals("true", logged[1].value.getString("value"))
        assertEquals("42", analytics.userId)
    }
}
