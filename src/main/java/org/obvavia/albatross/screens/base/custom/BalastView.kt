/*
 * A stepper control for a ballast amount. It inflates view_balast, shows the number in tvValue and
 * the unit name in tvUnit, and moves the number by STEP through the plus and minus images. The
 * backing field holds the number after convertToCurrentDec, and the getter hands it back through
 * convertToDefault. Every write also calls bindingListener, so two-way data binding picks up both
 * clicks and unit changes.
 */
package org.obvavia.albatross.screens.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.InverseBindingListener
import org.obvavia.albatross.R
import org.obvavia.albatross.data.units.UnitData

class BalastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), UnitOption {
    /**
     * Stays null until BalastViewBinding.setCheckListener sets it; while null, the setter only
     * updates the field and text.
     */
    var bindingListener: InverseBindingListener? = null
    /**
     * The setter fires the listener even when the number is unchanged, so binding code must
     * compare values before writing back.
     */
    var value: Float = 0f
        set(value) {
            val decValue = value.convertToCurrentDec()
            field = decValue
            findViewById<TextView>(R.id.tvValue)!!.text = decValue.toString()
            bindingListener?.onChange()
        }
        get() = field.convertToDefault()
    override var unitData: UnitData? = null
        set(value) {
            if (value != null) {
                // Reads through the getter in the default unit while the old unit is still set,
                // then writes back through the setter once the new unit is in place. This
                // re-expresses the stored value in the new unit and refreshes tvValue.
                val defaultValue = this.value
                field = value
                findViewById<TextView>(R.id.tvUnit)!!.text = value.selectedUnit.unitName
                this.value = defaultValue
                this.maxValue = this.maxValue.convertToCurrentDec()
                this.step = this.step.convertToCurrentDec()
            }
        }
    private var step = STEP
    private var maxValue = MAX_VALUE

    /**
     * Inflation must run before initView, because ivPlus and ivMinus are found in the inflated
     * layout and the !! lookups would throw without it.
     */
    init {
        initialize()
        initView()
    }

    private fun initView() {
        // Clamped at MAX_VALUE: with 7.8 a click gives 8.3, which is over 8.0, so 8.0 is stored.
        findViewById<AppCompatImageView>(R.id.ivPlus)!!.setOnClickListener {
            value = if (value + STEP > MAX_VALUE) {
                MAX_VALUE
            } else {
                value + STEP
            }
        }
        findViewById<AppCompatImageView>(R.id.ivMinus)!!.setOnClickListener {
            // Clamped at MIN_VALUE: with 0.3 a click gives -0.2, so 0.0 is stored.
            value = if (value - STEP < MIN_VALUE) {
                MIN_VALUE
            } else {
                value - STEP
            }

        }
    }

    private fun initialize() {
        LayoutInflater.from(context).inflate(R.layout.view_balast, this, true)
    }
}
