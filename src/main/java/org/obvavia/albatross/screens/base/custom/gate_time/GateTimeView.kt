/*
 * Compound view that inflates a layout holding a switch and start and end time texts, and keeps
 * the chosen times in two LiveData fields. Tapping a time text opens a 24-hour picker only while
 * the switch is on. The picked time goes into the LiveData, whose forever observers refresh the
 * text or show DEFAULT_TIME when the value is null. Turning the switch off clears both times, and
 * getFullGtTime packs the current state into a FullGateTime.
 */
package org.obvavia.albatross.screens.base.custom.gate_time

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.InverseBindingListener
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Calendar
import kotlinx.android.synthetic.main.view_gate_time.view.*
import org.obvavia.albatross.R

class GateTimeView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs){

    internal var startTime = MutableLiveData<GateTime>()
    internal var endTime = MutableLiveData<GateTime>()
    var bindingListener: InverseBindingListener?= null

    constructor(context:Context):this(context, null)

    init {
        // Inflation must run first, because initView and the observers touch views from the
        // inflated layout.
        initialize()
        initView()
        startTime.observeForever(Observer { time ->
            tvStartTime.text = time?.toTimeString() ?: DEFAULT_TIME
        })
        endTime.observeForever(Observer { time ->
            tvEndTime.text = time?.toTimeString() ?: DEFAULT_TIME
        })
    }

    private fun initView() {
        swTime.setOnCheckedChangeListener{ _, isChecked ->
            if(!isChecked) {
                // Null values make the observers show DEFAULT_TIME again.
                startTime.value = null
                endTime.value = null
            }
        }
        tvStartTime.setOnClickListener {
            setTimeDialog(Operation.MINUS, { hour:Int, min: Int -> startTime.value = GateTime(hour, min) })
        }
        tvEndTime.setOnClickListener {
            setTimeDialog(Operation.PLUS, { hour:Int, min: Int -> endTime.value = GateTime(hour, min) })
        }
    }

    private fun initialize(){
        LayoutInflater.from(context).inflate(R.layout.view_gate_time, this, true)
    }

    // Shows the picker only while the switch is on, starting from the current hour shifted by the operation's value
    internal fun setTimeDialog(operation: Operation, block: (Int, Int) -> Unit){
        val calendar = Calendar.getInstance()
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val min = calendar.get(Calendar.MINUTE)
        if(swTime.isChecked) TimeDialog(context, hour + operation.value, min, block).show()
    }

    /**
     * While enabled, a time never picked is reported as 00:00. While disabled, the default
     * FullGateTime with its flag off is returned.
     */
    fun getFullGtTime(): FullGateTime = if(isTimeEnabled) FullGateTime(
        startTime.value ?: GateTime(0,0),
        endTime.value ?: GateTime(0,0)
    ) else FullGateTime()

    val isTimeEnabled: Boolean
        get() = swTime.isChecked
}
