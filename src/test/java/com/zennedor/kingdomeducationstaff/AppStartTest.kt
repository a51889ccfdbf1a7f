/*
 * Boots the app as a device would. It checks that the Application class is MyApplication, resolves
 * the launch intent declared in the manifest, starts its activity and renders the decor view into
 * a PNG. Native graphics mode makes that draw produce real pixels.
 */
package com.zennedor.kingdomeducationstaff

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.zennedor.kingdomeducationstaff.activity.AgreementActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start: with the backend stand-in running, the host creates MyApplication, starts the
 * manifest's launcher activity and writes what it shows to target/screenshots/launcher.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTest() {

    @Test
    fun theLauncherStartsAndShows() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(MyApplication::class.java, app.javaClass)
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(launcher.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(cls, launcher).setup().get()
        assertEquals(AgreementActivity::class.java, activity.javaClass)
        // A condition that is already true still idles the main looper once for 10 ms, so pending
        // layout and posts run before drawing.
        waitUntil { true }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screenshots/launcher.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
