// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_main (the plugin is gone since Kotlin 1.8).
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.obvavia.albatross.R

/**
 * Looked up on each access; the plugin cached views.
 */
val Activity.rvMenuList: RecyclerView get() = findViewById<RecyclerView>(R.id.rvMenuList)!!
val Activity.loader: View get() = findViewById<View>(R.id.loader)!!
