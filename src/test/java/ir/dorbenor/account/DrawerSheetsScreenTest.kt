/*
 * Composes the drawer sheets under Robolectric, each with a real ViewModel and a repository built
 * from the test backend's Retrofit, and checks the texts the server supplied. Every sheet goes
 * through show, which wraps it in a Box and hands it to showComposable. The done predicate waits
 * for a text that only appears once the server's content has loaded, and the assertions then check
 * the rest of that same snapshot. Compositions are disposed after each test.
 */
package ir.dorbenor.account

import android.view.View
import android.view.ViewGroup
import android.app.Activity
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.navigation.compose.rememberNavController
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import ir.dorbenor.BackendTest
import ir.dorbenor.aboutUs.data.datasource.AboutUsApi
import ir.dorbenor.aboutUs.data.datasource.AboutUsRemoteDataSourceImpl
import ir.dorbenor.aboutUs.data.repository.AboutUsRepositoryImpl
import ir.dorbenor.aboutUs.presentation.AboutUsSheet
import ir.dorbenor.aboutUs.presentation.AboutUsViewModel
import ir.dorbenor.contactUs.data.datasource.ContactUsApi
import ir.dorbenor.contactUs.data.datasource.ContactUsRemoteDataSourceImpl
import ir.dorbenor.contactUs.data.repository.ContactUsUsRepositoryImpl
import ir.dorbenor.contactUs.presentation.ContactUsSheet
import ir.dorbenor.contactUs.presentation.ContactUsSheetViewModel
import ir.dorbenor.core.domain.DataResultMapper
import ir.dorbenor.disposeCompositions
import ir.dorbenor.introductionToFriends.data.api.IntroductionToFriendsApi
import ir.dorbenor.introductionToFriends.data.datasource.IntroductionToFriendsRemoteDataSourceImpl
import ir.dorbenor.introductionToFriends.data.repository.IntroductionToFriendsRepositoryImpl
import ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsSheet
import ir.dorbenor.introductionToFriends.presentation.IntroductionToFriendsViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** The drawer sheets that Home opens compose and show the server's content. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrawerSheetsScreenTest : BackendTest<AccountBackend>(AccountBackend(), null) {
    /**
     * This runs after every test, so one sheet's composition is gone before the next sheet
     * composes.
     */
    @After
    fun disposeScreens() = disposeCompositions()

    @Test
    fun theAboutUsSheetShowsItsTextAndTheTermsAndPrivacyLinks() {
        // The test loads nothing itself, so the sheet's text can only reach it through this
        // repository stack from the backend.
        val model = AboutUsViewModel(AboutUsRepositoryImpl(
            AboutUsRemoteDataSourceImpl(backend.retrofit.create(AboutUsApi::class.java), backend.apiRunner), Dispatchers.IO,
        ), DataResultMapper())
        // The wait matches only the start of the about text, so the check holds whatever follows
        // that opening.
        val texts = show({ it.any { t -> t.startsWith("دربرنور دستیار خودروی شماست") } }) {
            AboutUsSheet(isVisible = true, onVisibilityChange = {}, model = model, navController = rememberNavController())
        }
        // The heading and the privacy link's label are both read from the snapshot that the wait
        // returned.
        assertTrue(texts.toString(), texts.contains("درباره ما"))
        assertTrue(texts.toString(), texts.contains("سیاست نامه حریم خصوصی"))
    }

    @Test
    fun theContactAndFriendsSheetsShowTheServersContent() {
        val contact = ContactUsSheetViewModel(ContactUsUsRepositoryImpl(
            ContactUsRemoteDataSourceImpl(backend.retrofit.create(ContactUsApi::class.java), backend.apiRunner), Dispatchers.IO,
        ), DataResultMapper())
        // The wait is on the support phone number, and the email and support label are checked in
        // that same snapshot.
        val contactTexts = show({ it.contains("021-91000000") }) { ContactUsSheet(isVisible = true, onVisibilityChange = {}, viewModel = contact) }
        assertTrue(contactTexts.toString(), contactTexts.containsAll(listOf("support@app.example", "تماس با پشتیبانی")))

        val friends = IntroductionToFriendsViewModel(IntroductionToFriendsRepositoryImpl(
            IntroductionToFriendsRemoteDataSourceImpl(backend.retrofit.create(IntroductionToFriendsApi::class.java), backend.apiRunner),
            Dispatchers.IO,
        ), DataResultMapper())
        // The wait is on the invite heading; after it, the snapshot is searched for the code.
        val friendsTexts = show({ it.contains("دوستانتان را دعوت کنید") }) {
            IntroductionToFriendsSheet(isVisible = true, onVisibilityChange = {}, viewModel = friends)
        }
        // matches needs the whole text to fit the pattern, so only a text that is exactly DB
        // followed by digits counts.
        assertTrue(friendsTexts.toString(), friendsTexts.any { it.matches(Regex("DB\\d+")) })
    }

    /** Composes a sheet in a Box as Home does, and waits until its texts pass done. */
    private fun show(done: (List<String>) -> Boolean, sheet: @Composable BoxScope.() -> Unit): List<String> =
        showComposable(done) { Box { sheet() } }
}
