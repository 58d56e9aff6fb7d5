/*
 * Makes every activity built on it ignore the user's system font size. After the normal onCreate
 * it pins the font scale to 1 and recomputes text scaling from the display density.
 */
package org.obvavia.albatross.screens.base

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity: AppCompatActivity() {

    private fun adjustFontScale() {
        try {
            val configuration: Configuration
            configuration = resources.configuration
            configuration.fontScale = 1.0f
            val metrics: DisplayMetrics
            metrics = resources.displayMetrics
            val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
            wm.defaultDisplay.getMetrics(metrics)
            // With fontScale 1.0, scaledDensity equals density, e.g. density 2.0 gives
            // scaledDensity 2.0, so sp sizes render like dp.
            metrics.scaledDensity =
                configuration.fontScale * metrics.density
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                baseContext.createConfigurationContext(configuration)
            } else {
                val metrics1 = resources.displayMetrics
                resources.updateConfiguration(configuration, metrics1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the adjustment is done before subclasses continue their
        // own onCreate, e.g. calling setContentView.
        adjustFontScale()
    }
}
