package ir.dorbenor

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/**
 * Starts the app as a person would (the README's start command): the backend stand-in, then
 * CustomApplication and MainActivity, optionally with -Ddeeplink=URI as a launcher hands it. It
 * lets the app settle, prints the texts on the screen and writes a PNG of it (-Dscreenshot=PATH).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher : AppStart() {

    @Test
    fun start() {
        run {
            val intent = Intent(Intent.ACTION_MAIN)
            System.getProperty("deeplink")?.let { intent.action = Intent.ACTION_VIEW; intent.data = Uri.parse(it) }
            val activity = launch(intent)
            repeat(Integer.getInteger("settleSeconds", 5) * 10) {
                Thread.sleep(100)
                ShadowLooper.idleMainLooper()
            }
            val decor = activity.window.decorView
            println("Texts on the screen:")
            texts(decor).forEach { println("  $it") }
            val file = File(System.getProperty("screenshot", "target/app-screen.png")).absoluteFile
            val bitmap = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            decor.draw(Canvas(bitmap))
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: $file")
        }
    }
}
