/*
 * One-way data-binding adapters that push layout values into SliderView. The attributes are
 * mcValue, sliderValue, thermalValue, avgValue and unitValue. No inverse adapter is declared, so
 * changes made inside the slider do not flow back to the model.
 */
package org.obvavia.albatross.screens.base.custom

import androidx.databinding.BindingAdapter
import org.obvavia.albatross.data.units.UnitData

class SliderBinding {
    companion object {
        @JvmStatic
        @BindingAdapter("mcValue")
        fun setMCValue(sliderView: SliderView, value: Double) {
            // mcValue arrives as a Double and is narrowed to Float, so precision beyond Float is
            // lost.
            sliderView.mcValue = value.toFloat()
        }

        @JvmStatic
        @BindingAdapter("sliderValue")
        fun sliderValue(sliderView: SliderView, value: Float) {
            sliderView.sliderValue = value
        }

        @JvmStatic
        @BindingAdapter("thermalValue")
        fun thermalValue(sliderView: SliderView, value: Float) {
            sliderView.thermalValue = value
        }

        @JvmStatic
        @BindingAdapter("avgValue")
        fun setAvgVario(sliderView: SliderView, value: Float) {
            sliderView.avgVarioValue = value
        }

        @JvmStatic
        @BindingAdapter("unitValue")
        fun setUnit(view: SliderView, value: UnitData?) {
            // A null unit is ignored, so the slider keeps its previous unit.
            if (value != null) {
                view.unitData = value
            }
        }
    }
}
