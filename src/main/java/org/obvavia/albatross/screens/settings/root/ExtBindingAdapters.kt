/*
 * Data binding adapters that map the "enabled" attribute to a checkbox's checked state and
 * "textShort" to an EditText holding a Short value.
 */
package org.obvavia.albatross.screens.settings.root

import android.widget.EditText
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter

@BindingAdapter("enabled")
fun setEnabled(view: AppCompatCheckBox, value: Boolean) {
    if (view.isChecked != value) { view.isChecked = value }
}

@InverseBindingAdapter(attribute = "enabled")
fun getIsEnabled(view: AppCompatCheckBox) = view.isChecked



@BindingAdapter("textShort")
fun setTextShort(view: EditText, value: Short) {
    // Writes only when the text differs, so a value that is already shown is not set again through
    // the inverse adapter.
    if (view.text.toString().equals(value.toString()).not()) { view.setText(value.toString()) }
}

@InverseBindingAdapter(attribute = "textShort")
fun getTextShort(view: EditText) : Short {
    // Empty, non-numeric or out-of-range text gives 0; for example "40000" exceeds Short.MAX_VALUE
    // and reads back as 0.
    val value = view.text.toString().toIntOrNull(10)
    return if (value != null && value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
        value.toShort()
    } else 0
}
