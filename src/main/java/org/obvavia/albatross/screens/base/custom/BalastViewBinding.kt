/*
 * Data-binding adapters that link BalastView to layout attributes. balastValue is two-way:
 * setValue writes, getValue reads, and balastValueAttrChanged installs the listener the view calls
 * on every write. unitValue passes unit data to the view.
 */
package org.obvavia.albatross.screens.base.custom

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import org.obvavia.albatross.data.units.UnitData

class BalastViewBinding {
    companion object {
        @JvmStatic
        @BindingAdapter("balastValue")
        fun setValue(view: BalastView, value: Float?) {
            // Skipping equal values breaks the loop where a write fires the listener, binding
            // reads the number back and writes it again. A null value leaves the view unchanged.
            if (value != null && value != view.value) {
                view.value = value
            }
        }

        @JvmStatic
        @InverseBindingAdapter(attribute = "balastValue")
        fun getValue(view: BalastView): Float = view.value

        @JvmStatic
        @BindingAdapter("balastValueAttrChanged")
        fun setCheckListener(view: BalastView, listener: InverseBindingListener?) {
            // A null listener leaves any listener already installed in place.
            if (listener != null) {
                view.bindingListener = listener
            }
        }

        @JvmStatic
        @BindingAdapter("unitValue")
        fun setUnit(view: BalastView, value: UnitData?) {
            if (value != null) {
                view.unitData = value
            }
        }
    }
}
