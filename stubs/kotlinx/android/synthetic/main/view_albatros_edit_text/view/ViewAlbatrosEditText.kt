// Stand-in for the Kotlin Android Extensions synthetic view properties of layout view_albatros_edit_text (the plugin is gone since Kotlin 1.8).
package kotlinx.android.synthetic.main.view_albatros_edit_text.view

import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import org.obvavia.albatross.R

val View.etValue: EditText get() = findViewById<EditText>(R.id.etValue)!!
val View.tvTitle: TextView get() = findViewById<TextView>(R.id.tvTitle)!!
val View.etUnit: TextView get() = findViewById<TextView>(R.id.etUnit)!!
val View.swEditEnabled: CompoundButton get() = findViewById<CompoundButton>(R.id.swEditEnabled)!!
val View.underline: View get() = findViewById<View>(R.id.underline)!!
