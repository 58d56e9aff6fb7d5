/*
 * Data-binding adapters tie EditText text to a Double and to an Int azimuth. Both inverse getters
 * fall back to zero when the text does not parse. Both getters report changes through one event
 * attribute, driven by a TextWatcher that fires after each edit.
 */
@file:JvmName("PenaltyZoneDialogFragmentKt")

package org.obvavia.albatross.screens.task.dialog.zone

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener

@BindingAdapter("android:textDouble")
fun setTextDouble(view: EditText, value: Double) {
    // Text that already matches is not rewritten, which keeps the cursor in place and avoids a
    // set/change loop.
    if (view.text.toString() != value.toString()) {
        view.setText(value.toString())
    }
}

@InverseBindingAdapter(attribute = "android:textDouble")
fun getTextDouble(view: EditText): Double = view.text.toString().toDoubleOrNull() ?: 0.0

@BindingAdapter("android:textAzimuthint")
fun setTextOrientationDouble(view: AppCompatEditText, value: Int) {
    // Null text is never overwritten. The value is formatted with the default locale for
    // comparison.
    if (view.text != null && view.text!!.toString() != String.format("%d", value))
        view.setText(
            String.format(
                "%d",
                value
            )
        )
}

/**
 * This reuses the textDoubleAttrChanged event, so the same TextWatcher triggers both inverse
 * bindings.
 */
@InverseBindingAdapter(attribute = "android:textAzimuthint", event = "android:textDoubleAttrChanged")
fun getTextOrientationDouble(view: AppCompatEditText): Int = view.text.toString().toIntOrNull() ?: 0


@BindingAdapter(value = ["android:textDoubleAttrChanged"])
fun setTextColorChanged(view: AppCompatEditText, listener: InverseBindingListener) {
    view.addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(editable: Editable?) {
            // This fires after every edit, including programmatic setText calls, which prompts
            // binding to read the value back.
            listener.onChange()
        }
    })

}
