/*
 * Opens MainActivity signed out, prints every screen text and writes a PNG of the drawn window; it
 * fails only if no text was found. The qualifiers fix a 400×860 dp screen at xhdpi's 2× density,
 * so the image is 800×1720 pixels. Native graphics mode makes the drawing produce real pixels.
 */
package app.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The start: runs MainActivity, prints the texts of its first screen and saves a screenshot. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h860dp-xhdpi")
class StartScreen {
    @Test
    fun start() {
        FirebaseAuth.getInstance().signOut() // as a fresh install: no one signed in
        val screen = AppScreen()
        val texts = screen.texts()
        println("MainActivity shows:")
        texts.forEach { println("  $it") }

        val view = screen.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start-screen.png").absoluteFile
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: $file")
        // The screen is closed before the assertion, so a failed check does not leave the activity
        // running.
        screen.close()
        assertTrue(texts.isNotEmpty())
    }
}
