/*
 * Shows a titled radio row for choosing one unit from a UnitData and writes the choice back into
 * it for two-way binding. Construction only inflates the layout, sets the title and attaches the
 * change listener. Buttons appear once selectData supplies a UnitData. Each button's id is its
 * index in availableUnits, so the listener maps the checked id straight back to a unit.
 */
package org.obvavia.albatross.screens.base.custom.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.databinding.InverseBindingListener

import org.obvavia.albatross.R
import org.obvavia.albatross.data.units.UnitData

import app.ui.StyleableIds

class AlbatrosRadioGroupUnit @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
  /**
   * Assigned only by selectData; initRadioGroup and the change listener both read it.
   */
  lateinit var unitData: UnitData
  var bindingListener: InverseBindingListener? = null
  @SuppressLint("ResourceType")
  private fun initRadioGroup() {
    val params = RadioGroup.LayoutParams(
      RadioGroup.LayoutParams.WRAP_CONTENT,
      RadioGroup.LayoutParams.MATCH_PARENT,
      1f
    )
    // Clears buttons from an earlier selectData call, so repeated calls rebuild the row rather
    // than append to it.
    findViewById<RadioGroup>(R.id.rgGroup)!!.removeAllViews()
    for ((i, albatrosUnit) in unitData.availableUnits.withIndex()) {
      val radioButton = RadioButton(context)
      radioButton.text = albatrosUnit.unitName
      radioButton.id = i
      radioButton.background = null
      radioButton.buttonDrawable = StateListDrawable()
      radioButton.setCompoundDrawablesWithIntrinsicBounds(
        null, null, null,
        context.resources.getDrawable(R.drawable.abc_btn_radio_material)
      )
      radioButton.gravity = Gravity.CENTER
      val enumName: String = albatrosUnit.name
      // Matches by name against selectedUnit; adding an already checked button lets the RadioGroup
      // record it as its checked id.
      if (enumName == unitData.selectedUnit.name) {
        radioButton.isChecked = true
      }
      findViewById<RadioGroup>(R.id.rgGroup)!!.addView(radioButton, params)
    }
  }

  private fun initView() {
    findViewById<RadioGroup>(R.id.rgGroup)!!.setOnCheckedChangeListener { radioGroup, i ->
      if (unitData.selectedUnit !== unitData.availableUnits[i]) {
        // The unit is written and bindingListener notified only when it differs by identity from
        // the current one, so re-checking the same unit stays silent.
        unitData.selectedUnit = unitData.availableUnits[i]
        bindingListener?.onChange()
      }
    }
  }

  private fun initialize(attrs: AttributeSet?) {
    LayoutInflater.from(getContext()).inflate(R.layout.view_albatros_radio_group, this, true)
    val a = context.obtainStyledAttributes(attrs, StyleableIds.singleAttr, 0, 0)
    val title = a.getString(0)
    val tvTitle = findViewById<TextView>(R.id.tvTitle)!!
    tvTitle.text = title
    a.recycle()
  }

  fun selectData(unitData: UnitData) {
    this.unitData = unitData
    initRadioGroup()
  }

  init {
    initialize(attrs)
    initView()
  }
}
