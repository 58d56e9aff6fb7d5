/*
 * Shows one image file in a zoomable view, loaded with Glide. The file path comes from the launch
 * intent on first creation and from saved state after recreation, and onSaveInstanceState writes
 * it back under the same key. createIntent builds the launch intent with the same key.
 */
package org.obvavia.albatross.screens.base.custom

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.bumptech.glide.Glide
import com.jsibbold.zoomage.ZoomageView

import java.io.File

import androidx.appcompat.app.AppCompatActivity

import org.obvavia.albatross.R

class ZoomImageActivity : AppCompatActivity() {

    private lateinit var imagePath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_zoom_image)
        if (savedInstanceState == null) {
            imagePath = intent.getStringExtra(ARG_IMAGE_PATH) ?: ""
        } else {
            imagePath = savedInstanceState.getString(ARG_IMAGE_PATH, "")
        }
        val file = File(imagePath)
        // An empty path or a file that does not exist closes the activity.
        if (imagePath.isEmpty() || !file.exists()) {
            finish()
        }

        Glide.with(this)
                .load(file)
                .into(findViewById<ZoomageView>(R.id.zoomImageView)!!)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        outState.putString(ARG_IMAGE_PATH, imagePath)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val ARG_IMAGE_PATH = "image_path"
        fun createIntent(context: Context, imagePath: String): Intent {
            val intent = Intent(context, ZoomImageActivity::class.java)
            intent.putExtra(ARG_IMAGE_PATH, imagePath)
            return intent
        }
    }
}
