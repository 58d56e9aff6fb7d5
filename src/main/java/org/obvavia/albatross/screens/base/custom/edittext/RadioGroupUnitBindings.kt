/*
 * Two-way data binding adapters for the "selectedUnit" attribute of AlbatrosRadioGroupUnit. One
 * pushes a bound UnitData into the view, one stores the binding's listener on the view, and one
 * reads unitData back when that listener fires.
 */
package org.obvavia.albatross.screens.base.custom.edittext

import androidx.databinding.BindingAdapter
import androidx.databinding.InverseBindingAdapter
import androidx.databinding.InverseBindingListener
import org.obvavia.albatross.data.units.UnitData

class RadioGroupUnitBindings {

    companion object{
        @JvmStatic
        @InverseBindingAdapter(attribute = "selectedUnit", event = "selectedUnitAttrChanged")
        fun getRadioValue(view: AlbatrosRadioGroupUnit): UnitData? {
            return view.unitData
        }

        @JvmStatic
        @BindingAdapter("selectedUnitAttrChanged")
        fun setRadioListener(view: AlbatrosRadioGroupUnit, listener: InverseBindingListener?) {
            listener?.let { view.bindingListener = it}
        }

        @JvmStatic
        @BindingAdapter("selectedUnit")
        fun setRadioValue(view: AlbatrosRadioGroupUnit, newValue: UnitData?) {
            // A null value is ignored, so the view keeps its current selection.
            newValue?.let { view.selectData(newValue)}
        }
    }
}
