/*
 * Labelled check box view that inflates its own layout, takes its title and starting value from
 * XML attributes, and mirrors the inner box in checked. Each user toggle updates checked and then
 * calls bindingListener, so two-way data binding can read the new value.
 */
package org.obvavia.albatross.screens.base.custom.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox

import androidx.databinding.InverseBindingListener

import app.ui.StyleableIds

import org.obvavia.albatross.R

// ----------------------------------------------------------------------------

class AlbatrosCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
): FrameLayout(context, attrs) {

    var checked : Boolean = false
    var bindingListener: InverseBindingListener? = null

    // -------------------------------

    init {
        // initialize must run first because it inflates the layout that initView looks up; it also
        // sets the starting value before the listener is attached, so that value does not fire
        // onChange.
        initialize(attrs)
        initView()
    }

    private fun initView() {
        // Actions
        findViewById<AppCompatCheckBox>(R.id.checkBox)!!.setOnCheckedChangeListener { _, isChecked ->
            checked = isChecked
            bindingListener?.onChange()
        }
    }

    private fun initialize(attrs: AttributeSet?) {
        LayoutInflater.from(context).inflate(R.layout.view_albatros_checkbox, this, true)

        // Index 0 of primaryAttrs is read as the title and index 1 as the starting boolean, which
        // defaults to false when absent.
        val array = context.obtainStyledAttributes(attrs, StyleableIds.primaryAttrs, 0, 0)

        // Title
        val title = array.getString(0)
        findViewById<TextView>(R.id.tvTitle)!!.text = title

        // Value
        val value = array.getBoolean(1, false)
        checked = value
        findViewById<AppCompatCheckBox>(R.id.checkBox)!!.isChecked = value

        array.recycle()
    }

    fun initCheckbox(isChecked: Boolean) {
        checked = isChecked
        // If this changes the inner box's state, its change listener fires and calls
        // bindingListener; setting the same value fires nothing.
        findViewById<AppCompatCheckBox>(R.id.checkBox)!!.isChecked = checked
    }
}

// ----------------------------------------------------------------------------
