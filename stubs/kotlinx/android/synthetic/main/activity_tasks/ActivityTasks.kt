// Stand-in for the Kotlin Android Extensions synthetic view properties of layout activity_tasks (the plugin is gone since Kotlin 1.8).
package kotlinx.android.synthetic.main.activity_tasks

import android.app.Activity
import androidx.recyclerview.widget.RecyclerView
import org.obvavia.albatross.R

/**
 * Looked up on each access; the plugin cached views.
 */
val Activity.rvMenuList: RecyclerView get() = findViewById<RecyclerView>(R.id.rvMenuList)!!
