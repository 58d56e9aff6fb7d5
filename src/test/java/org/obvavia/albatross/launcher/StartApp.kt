package org.obvavia.albatross.launcher

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.R
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/**
 * Starts the app as Android would (not a test; `mvn test` does not run it, the README's start command
 * does): the manifest's providers and launcher activity through the real Application, the splash's
 * 5 s, then the main menu and the screen each tile opens. Each screen is written as a PNG under
 * target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    /**
     * Relative to the working directory; mkdirs creates the folder if it is missing.
     */
    private val out = File("target/start").apply { mkdirs() }

    private fun shot(activity: Activity, name: String) {
        // Half a second of looper time lets posted layout and animation work run before the view
        // is drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val v = activity.window.decorView
        // An exact 480 x 800 size, so every shot has the same size whatever the device
        // configuration.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 480, 800)
        val b = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)
        v.draw(Canvas(b))
        val file = File(out, "$name.png")
        // The quality argument is ignored for PNG, which is lossless.
        FileOutputStream(file).use { b.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("wrote ${file.absolutePath}")
    }

    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Android creates the manifest's providers as the process starts; androidx.startup's one
        // sets WorkManager up.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
        // The user allows storage access when the menu asks.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = open(launch)
        shot(splash, "0-splash")
        // Advancing 5 s of looper time runs the splash's delayed start of the main menu.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val mainIntent = shadowOf(splash).nextStartedActivity
        shot(open(mainIntent), "1-main-menu")

        val names = listOf("flight", "task", "logbook", "settings", "about", "logo")
        names.forEachIndexed { i, name ->
            try {
                // A fresh menu for each tile, so no screen opened by one tile stays on top for the
                // next.
                val menu = open(mainIntent)
                val list = menu.findViewById<RecyclerView>(R.id.rvMenuList)
                list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
                list.layout(0, 0, 480, 800)
                // Child i is the i-th tile only while all rows fit in 800 px; getChildAt gives
                // null past the laid-out rows, and the catch reports that.
                list.getChildAt(i).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                val next = shadowOf(menu).nextStartedActivity
                // Settings opens its chooser inside the menu; the logo opens nothing.
                shot(if (next != null) open(next) else menu, "${i + 2}-tile-$name")
            } catch (e: Throwable) {
                // A failing tile is printed and skipped, so the remaining tiles are still shot.
                println("tile $name: ${e.javaClass.simpleName}: ${e.message}")
            }
        }
    }
}
