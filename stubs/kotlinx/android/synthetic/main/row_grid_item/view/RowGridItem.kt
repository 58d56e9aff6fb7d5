// Stand-in for the Kotlin Android Extensions synthetic view properties of layout row_grid_item (the plugin is gone since Kotlin 1.8).
package kotlinx.android.synthetic.main.row_grid_item.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.obvavia.albatross.R

val View.ivMenuIcon: ImageView get() = findViewById<ImageView>(R.id.ivMenuIcon)!!
val View.ivMenuTitle: TextView get() = findViewById<TextView>(R.id.ivMenuTitle)!!
