package ir.dorbenor.account

import android.view.View
import android.view.ViewGroup
import android.app.Activity
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.layout.Box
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
import ir.dorbenor.aboutUs.data.datasource.AboutUsApi
import ir.dorbenor.aboutUs.data.datasource.AboutUsRemoteDataSourceImpl
import ir.dorbenor.aboutUs.data.repository.AboutUsRepositoryImpl
import ir.dorbenor.aboutUs.presentation.AboutUsSheet
import ir.dorbenor.aboutUs.presentation.AboutUsViewModel
import ir.dorbenor.core.domain.DataResultMapper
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

/** The about-us sheet (job 5) composes and shows the server's text with its two links. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AboutUsSheetTest {
    private val backend = AccountBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun showsTheAboutTextAndTheTermsAndPrivacyLinks() {
        val model = AboutUsViewModel(AboutUsRepositoryImpl(
            AboutUsRemoteDataSourceImpl(backend.retrofit.create(AboutUsApi::class.java), backend.apiRunner), Dispatchers.IO,
        ), DataResultMapper())
        // A plain Activity with its own lifecycle and saved state: ComponentActivity needs a newer
        // androidx.core than the build holds.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val owner = Owner()
        activity.setContentView(ComposeView(activity).apply {
            setViewTreeLifecycleOwner(owner)
            setViewTreeSavedStateRegistryOwner(owner)
            setContent {
                CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides owner) {
                    Box { AboutUsSheet(isVisible = true, onOutsidePressed = {}, model = model, navController = rememberNavController()) }
                }
            }
        })
        val texts = waitForTexts(activity) { it.any { t -> t.startsWith("دربرنور دستیار خودروی شماست") } }
        assertTrue(texts.toString(), texts.contains("درباره ما"))
        assertTrue(texts.toString(), texts.contains("سیاست نامه حریم خصوصی"))
    }

    private class Owner : LifecycleOwner, SavedStateRegistryOwner, OnBackPressedDispatcherOwner {
        override val onBackPressedDispatcher = OnBackPressedDispatcher()
        private val registry = LifecycleRegistry(this)
        private val controller = SavedStateRegistryController.create(this)
        override val lifecycle: Lifecycle get() = registry
        override val savedStateRegistry: SavedStateRegistry get() = controller.savedStateRegistry

        init {
            controller.performRestore(null)
            registry.currentState = Lifecycle.State.RESUMED
        }
    }

    private fun waitForTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
        val deadline = System.currentTimeMillis() + 5000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val texts = texts(activity.window.decorView)
            if (done(texts) || System.currentTimeMillis() > deadline) return texts
            Thread.sleep(20)
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
            node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
        }
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
