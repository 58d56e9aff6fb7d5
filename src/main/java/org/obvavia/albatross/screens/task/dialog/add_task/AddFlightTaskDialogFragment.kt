/*
 * Dialog that collects the settings of a flight task and hands the result to a registered
 * callback. Task values and origin are bound into the layout through two-way data binding with the
 * Float and Int adapters below. setFlightTask must come before the view is created for the binding
 * to show that task. OK writes the origin back into the task, delivers it once and dismisses.
 */
package org.obvavia.albatross.screens.task.dialog.add_task

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.fragment.app.DialogFragment

import com.google.android.gms.maps.model.LatLng

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import org.obvavia.albatross.R
import app.databinding.TaskDialogBinding
import org.obvavia.albatross.flight.MapEntity.FlightTask
import org.obvavia.albatross.network.elevation.Elevation

/**
 * Fragment to add new task
 */
class AddFlightTaskDialogFragment : DialogFragment() {

    /**
     * Receives the finished task when OK is pressed, on the main thread.
     */
    interface AddFlightTaskCallBack {
        fun onFlightTaskCreate(flightTask: FlightTask)
    }

    private var callBack: AddFlightTaskCallBack? = null

    /**
     * Defaults shown for a new task until setFlightTask replaces the object; the dialog edits this
     * instance in place.
     */
    private var newTaskData: FlightTask =
        FlightTask(LatLng(0.0, 0.0), 200, 0, 500, 15, arrayListOf(), "Flight Task", 120, 0, 20, 0)

    /**
     * Coordinates bound to the layout as separate Float fields, combined into a LatLng only in
     * saveTask and handleElevation.
     */
    private var origin = Origin()

    private var binding: TaskDialogBinding? = null

    companion object {
        fun newInstance(): AddFlightTaskDialogFragment {
            return AddFlightTaskDialogFragment().apply {
                // Back presses and outside touches do not close it; only the two buttons do.
                isCancelable = false
            }
        }
    }

    private fun attachListeners(view: View) {
        try {
            view.findViewById<AppCompatButton>(R.id.adduser_cancel_button)?.setOnClickListener {
                dismiss()
            }

            view.findViewById<AppCompatButton>(R.id.task_ok_button)?.setOnClickListener {
                saveTask()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the ground height at the current origin off the main thread. Negative answers are
     * dropped; otherwise the altitude is set and the binding is reassigned and flushed on the main
     * thread so the field shows it.
     */
    private fun handleElevation() {
        GlobalScope.launch {
            activity?.let { act ->
                act.application?.let { app ->
                    Elevation(app).getElevation(LatLng(origin.originLat.toDouble(), origin.originLon.toDouble())) {
                        if(it < 0) return@getElevation

                        GlobalScope.launch(Dispatchers.Main) {
                            newTaskData.altitude = it.toInt()
                            binding?.mapEntity = newTaskData
                            binding?.executePendingBindings()
                            binding?.notifyChange()
                        }
                    }
                }
            }
        }
    }

    private fun saveTask() {
        GlobalScope.launch(Dispatchers.Main) {
            // Origin edits live only in origin, so they are written back here before delivery.
            newTaskData.origin = LatLng(origin.originLat.toDouble(), origin.originLon.toDouble())

            callBack?.onFlightTaskCreate(newTaskData)
            // Cleared so a second tap before dismissal cannot deliver the task twice.
            callBack = null
            dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_TaskDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            TaskDialogBinding.inflate(inflater, container, false)

        binding?.mapEntity = newTaskData
        binding?.origin = origin
        binding?.executePendingBindings()
        attachListeners(binding!!.root)

        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The lookup only runs when speed is exactly 300; the default task holds 15, so
        // it is skipped for new tasks.
        if (newTaskData.speed == 300) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                handleElevation()
            }
        }
    }

    fun registerOnFlightTaskCreateCallback(cb: AddFlightTaskCallBack) {
        callBack = cb
    }

    /**
     * The Double coordinates are narrowed to Float, so digits past about the fifth decimal place
     * may change between here and saveTask.
     */
    fun setFlightTask(flightTask: FlightTask) {
        newTaskData = flightTask
        origin.originLat = flightTask.origin.latitude.toFloat()
        origin.originLon = flightTask.origin.longitude.toFloat()
    }
}

@InverseBindingAdapter(attribute = "textFloat", event = "android:textAttrChanged")
fun getTextFloat(view: EditText): Float {
    // Empty or unparseable text reads as 0, so "" and "abc" both give 0.0f.
    return view.text.toString().toFloatOrNull() ?: 0.0f
}

@InverseBindingAdapter(attribute = "textInt", event = "android:textAttrChanged")
fun getTextInt(view: EditText): Int {
    return view.text.toString().toIntOrNull() ?: 0
}

@BindingAdapter("textFloat")
fun setTextFloat(view: EditText, value: Float) {
    // Skips setText when the text already reads as this value, avoiding cursor jumps and
    // change-listener loops during two-way binding.
    if (getTextFloat(view) != value) view.setText(value.toString())
}

@BindingAdapter("textInt")
fun setTextInt(view: EditText, value: Int) {
    // With an empty field getTextInt gives 0, so a value of 0 leaves the field empty instead of
    // writing "0" under the user's cursor.
    if (getTextInt(view) != value) view.setText(value.toString())
}
