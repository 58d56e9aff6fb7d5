/*
 * Builds a titled row of radio buttons from XML attributes and exposes the checked position as an
 * Int for two-way data binding. Construction inflates the shared layout and reads the title, the
 * option labels and the starting position. It then creates one button per label, with the button's
 * view id set to its index, so the checked id and value are the same number. User taps update
 * value and call bindingListener, while selectOption sets value from code.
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

import app.ui.StyleableIds

class AlbatrosRadioGroup @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
  private val optionsValues: MutableList<Int> = ArrayList()
  private val optionsNames: MutableList<String> = ArrayList()
  /**
   * Position of the selected option, which is also the id of its button; it starts at 0 unless the
   * attribute supplies another number.
   */
  var value = 0
  var bindingListener: InverseBindingListener? = null
  @SuppressLint("ResourceType")
  private fun initView() {
    val params = RadioGroup.LayoutParams(
      RadioGroup.LayoutParams.WRAP_CONTENT,
      RadioGroup.LayoutParams.MATCH_PARENT,
      1.0f
    )
    for ((i, s) in optionsNames.withIndex()) {
      val radioButton = RadioButton(context)
      radioButton.background = null
      radioButton.buttonDrawable = StateListDrawable()
      radioButton.text = s
      radioButton.id = i
      radioButton.setCompoundDrawablesWithIntrinsicBounds(
        null, null, null,
        context.resources.getDrawable(R.drawable.abc_btn_radio_material)
      )
      radioButton.gravity = Gravity.CENTER
      findViewById<RadioGroup>(R.id.rgGroup)!!.addView(radioButton, params)
    }
    // The starting option is checked before the change listener is attached below, so it doesn't
    // call bindingListener.
    selectOption(value)
    findViewById<RadioGroup>(R.id.rgGroup)!!.setOnCheckedChangeListener { radioGroup, i ->
      if (value != i) {
        value = i
        bindingListener?.onChange()
      }
    }
  }

  private fun initialize(attrs: AttributeSet?) {
    LayoutInflater.from(getContext()).inflate(R.layout.view_albatros_radio_group, this, true)
    // Attribute indices: 0 = title, 1 = option names, 3 = initial value
    val a = context.obtainStyledAttributes(attrs, StyleableIds.dialogAttrs, 0, 0)
    val title = a.getString(0)
    val tvTitle = findViewById<TextView>(R.id.tvTitle)!!
    tvTitle.text = title
    // Each entry becomes one button label, in attribute order; if the attribute is absent, no
    // buttons are created.
    val values = a.getTextArray(1)
    if (values != null) {
      val list = ArrayList<String>(values.size)
      for (i in values.indices) {
        list.add(values[i].toString())
      }
      optionsNames.addAll(list)
    }
    value = a.getInt(3, value)
    a.recycle()
  }

  fun selectOption(value: Int) {
    this.value = value
    findViewById<RadioGroup>(R.id.rgGroup)!!.check(value)
  }

  /**
   * This block sits after the property declarations because Kotlin runs initializers in order.
   * optionsNames must exist before initialize fills it, and the layout must be inflated before
   * initView looks up rgGroup.
   */
  init {
    initialize(attrs)
    initView()
  }
}
