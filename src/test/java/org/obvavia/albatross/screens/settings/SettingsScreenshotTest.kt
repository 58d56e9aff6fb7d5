/*
 * Inflates the glider, graphics and units settings layouts through their data-binding classes,
 * binds sample data and draws each into a 720 × 1280 bitmap saved as a PNG. No activity or
 * database is involved. The test runs with a plain Application, native graphics so drawing makes
 * real pixels, and a context themed with AppTheme. Each binding is filled in before render, which
 * flushes the bindings, lays the root out and writes the file.
 */
package org.obvavia.albatross.screens.settings

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.ViewDataBinding
import app.databinding.GliderSettingsBinding
import app.databinding.GraphicsSettingsBinding
import app.databinding.UnitsBinding
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.obvavia.albatross.R
import org.obvavia.albatross.data.Glider
import org.obvavia.albatross.data.Graphics
import org.obvavia.albatross.data.units.UnitValue
import org.obvavia.albatross.persistence.toUnitData
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** Renders the glider, graphics and units screens' layouts with bound data to PNGs under app/target. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenshotTest {

    /**
     * Layouts read theme attributes, so inflation goes through AppTheme rather than the bare
     * application context.
     */
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun render(binding: ViewDataBinding, name: String) {
        // Data binding applies setter values lazily; flushing here puts them into the views before
        // measure and draw.
        binding.executePendingBindings()
        val root = binding.root
        // EXACTLY specs make the root take the bitmap's size, whatever its layout params say.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 720, 1280)
        val bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory of the test run, and each run overwrites
        // the file.
        val file = File(System.getProperty("user.dir"), "target/$name.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Only checks that something was written; the image itself is for looking at.
        assertTrue(file.length() > 0)
    }

    @Test
    fun gliderGraphicsAndUnitsScreensRender() {
        val inflater = LayoutInflater.from(context)
        // A default UnitValue converted with toUnitData, the same unit data bound to all three
        // layouts.
        val units = UnitValue().toUnitData()
        // A spare FrameLayout is passed as parent so layout params resolve, and attach is false so
        // the view stays detached.
        GliderSettingsBinding.inflate(inflater, FrameLayout(context), false).apply {
            setUnits(units)
            setGlider(Glider(modelName = "Discus 2", registerNum = "D-1234", weight = 450f, span = 15f))
            render(this, "settings-glider")
        }
        // Tail duration is switched on (its value editable), drift tail is off.
        GraphicsSettingsBinding.inflate(inflater, FrameLayout(context), false).apply {
            setUnits(units)
            setGraphics(Graphics(tailEnabled = true))
            render(this, "settings-graphics")
        }
        UnitsBinding.inflate(inflater, FrameLayout(context), false).apply {
            setUnits(units)
            render(this, "settings-units")
        }
    }
}
