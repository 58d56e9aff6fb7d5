// Stand-in for the Kotlin Android Extensions synthetic view properties of layout view_gate_time (the plugin is gone since Kotlin 1.8).
package kotlinx.android.synthetic.main.view_gate_time.view

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import org.obvavia.albatross.R

val View.swTime: CompoundButton get() = findViewById<CompoundButton>(R.id.swTime)!!
val View.tvStartTime: TextView get() = findViewById<TextView>(R.id.tvStartTime)!!
val View.tvEndTime: TextView get() = findViewById<TextView>(R.id.tvEndTime)!!
