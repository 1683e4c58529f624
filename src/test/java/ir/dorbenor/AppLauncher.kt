package ir.dorbenor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import ir.dorbenor.app.presentation.MainActivity
import java.io.File
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import stubs.backend.BackendStub

/**
 * Starts the app as a person would (the README's start command): the backend stand-in, then
 * CustomApplication and MainActivity, optionally with -Ddeeplink=URI as a launcher hands it. It
 * lets the app settle, prints the texts on the screen and writes a PNG of it (-Dscreenshot=PATH).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    companion object {
        private lateinit var backend: BackendStub

        /** Runs before Robolectric creates CustomApplication, which reads the base URL. */
        @BeforeClass @JvmStatic
        fun startBackend() {
            backend = BackendStub().start()
            System.setProperty("dorbenor.api.baseUrl", backend.url())
        }

        @AfterClass @JvmStatic
        fun stopBackend() = backend.shutdown()
    }

    @Test
    fun start() {
        run {
            val intent = Intent(Intent.ACTION_MAIN)
            System.getProperty("deeplink")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
            val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            repeat(Integer.getInteger("settleSeconds", 5) * 10) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
            val decor = controller.get().window.decorView
            println("Texts on the screen:")
            screenTexts(decor).forEach { println("  $it") }
            val file = File(System.getProperty("screenshot", "target/app-screen.png")).absoluteFile
            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $file")
        }
    }

    private fun screenTexts(view: View): List<String> = when (view) {
        is ViewRootForTest -> texts(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { screenTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            node.children.flatMap { texts(it) }
}
