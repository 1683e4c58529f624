package ir.dorbenor.account

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import ir.dorbenor.TestOwner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Composes content in a plain activity, and waits until its texts pass done (or 5 s go by); returns them. */
fun showComposable(done: (List<String>) -> Boolean, content: @Composable () -> Unit): List<String> {
    // A plain Activity with its own lifecycle and saved state: ComponentActivity needs a newer
    // androidx.core than the build holds.
    val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    shown = activity
    val owner = TestOwner()
    activity.setContentView(ComposeView(activity).apply {
        setViewTreeLifecycleOwner(owner)
        setViewTreeSavedStateRegistryOwner(owner)
        setContent {
            CompositionLocalProvider(LocalOnBackPressedDispatcherOwner provides owner) {
                content()
            }
        }
    })
    return waitForTexts(activity, done)
}

internal var shown: Activity? = null

/** Clicks what shows text in the content last composed, and waits as showComposable does. */
@OptIn(ExperimentalComposeUiApi::class)
fun clickText(text: String, done: (List<String>) -> Boolean): List<String> {
    val activity = shown!!
    roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
        .last { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        .config[SemanticsActions.OnClick].action!!()
    return waitForTexts(activity, done)
}

private fun roots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
    else -> emptyList()
}

private fun waitForTexts(activity: Activity, done: (List<String>) -> Boolean): List<String> {
    val deadline = System.currentTimeMillis() + 20000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        val texts = texts(activity.window.decorView)
        if (done(texts) || System.currentTimeMillis() > deadline) return texts
        Thread.sleep(20)
    }
}

@OptIn(ExperimentalComposeUiApi::class)
private fun texts(view: View): List<String> = when (view) {
    // Lazy lists place their rows only in a layout pass, which the paused looper does not run by itself.
    is RootForTest -> view.also { it.measureAndLayoutForTest() }.semanticsOwner.getAllSemanticsNodes(true).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }
    is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}
