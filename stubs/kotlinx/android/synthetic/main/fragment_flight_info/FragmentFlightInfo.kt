// Stand-in for the Kotlin Android Extensions synthetic view properties of layout fragment_flight_info (the plugin is gone since Kotlin 1.8).
package kotlinx.android.synthetic.main.fragment_flight_info

import android.widget.Button
import androidx.fragment.app.Fragment
import org.obvavia.albatross.R
import org.obvavia.albatross.screens.base.custom.edittext.AlbatrosEditTextView
import org.obvavia.albatross.screens.base.custom.gate_time.GateTimeView

/**
 * requireView throws when there is no view; the plugin's properties gave null then.
 */
val Fragment.btFlight: Button get() = requireView().findViewById<Button>(R.id.btFlight)!!
val Fragment.aetPlane: AlbatrosEditTextView get() = requireView().findViewById<AlbatrosEditTextView>(R.id.aetPlane)!!
val Fragment.aetTask: AlbatrosEditTextView get() = requireView().findViewById<AlbatrosEditTextView>(R.id.aetTask)!!
val Fragment.gateTime: GateTimeView get() = requireView().findViewById<GateTimeView>(R.id.gateTime)!!
