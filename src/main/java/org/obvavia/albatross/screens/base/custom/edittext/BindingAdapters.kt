/*
 * Static getters and setters that data binding uses to link an AlbatrosEditTextView's text with
 * String, Float, Int, Short and enabled properties. Each listener setter also fixes the view's
 * ValueType. Value setters compare the incoming value with the parsed current text and write only
 * when they differ or the text is empty.
 */
package org.obvavia.albatross.screens.base.custom.edittext

import app.vario.FloatMath

import androidx.databinding.InverseBindingListener

class BindingAdapters {
  companion object {
    @JvmStatic
    fun getEditEnabled(view: AlbatrosEditTextView): Boolean {
      return view.isEditEnabled
    }

    @JvmStatic
    fun getValue(view: AlbatrosEditTextView): String {
      return view.value
    }

    @JvmStatic
    fun getValueFloat(view: AlbatrosEditTextView): Float {
      return FloatMath.parseFloatSafe(view.value)
    }

    @JvmStatic
    fun getValueInt(view: AlbatrosEditTextView): Int {
      // Fractional text such as "1.5" truncates; empty or unparsable text reads as 0.
      return view.value.toIntOrNull() ?: view.value.toFloatOrNull()?.toInt() ?: 0
    }

    @JvmStatic
    fun getValueShort(view: AlbatrosEditTextView): Short {
      // Unlike getValueInt, fractional text such as "1.5" gives 0 here, as does text outside the
      // Short range.
      return view.value.toShortOrNull() ?: 0.toShort()
    }

    @JvmStatic
    fun setEnabled(view: AlbatrosEditTextView, value: Boolean?) {
      value?.let { view.isEditEnabled = it }
    }

    @JvmStatic
    fun setEnabledListener(view: AlbatrosEditTextView, listener: InverseBindingListener?) {
      listener?.let { view.bindingListenerSwitch = it }
    }

    @JvmStatic
    fun setFloatListener(view: AlbatrosEditTextView, listener: InverseBindingListener?) {
      // The type is set even when the listener is null; only the listener assignment depends on
      // it.
      view.type = ValueType.FLOAT
      listener?.let { view.bindingListenerEdit = it }
    }

    @JvmStatic
    fun setIntListener(view: AlbatrosEditTextView, listener: InverseBindingListener?) {
      view.type = ValueType.INT
      listener?.let { view.bindingListenerEdit = it }
    }

    @JvmStatic
    fun setListener(view: AlbatrosEditTextView, listener: InverseBindingListener?) {
      view.type = ValueType.STRING
      listener?.let { view.bindingListenerEdit = it }
    }

    @JvmStatic
    fun setShortListener(view: AlbatrosEditTextView, listener: InverseBindingListener?) {
      view.type = ValueType.SHORT
      listener?.let { view.bindingListenerEdit = it }
    }

    @JvmStatic
    fun setValue(view: AlbatrosEditTextView, text: String?) {
      // A null from binding leaves the text untouched.
      if (text != null && text != view.value) {
        view.setValueString(text)
      }
    }

    @JvmStatic
    fun setValueFloat(view: AlbatrosEditTextView, value: Float?) {
      value?.let {
        // Compares numerically, so text "2.50" is kept as typed when the value is 2.5.
        if (view.value.isEmpty() || it != FloatMath.parseFloatSafe(view.value)) {
          view.setFloatValue(it)
        }
      }
    }

    @JvmStatic
    fun setValueInt(view: AlbatrosEditTextView, value: Int?) {
      value?.let {
        var result = 0
        try {
          if (view.value.isNotEmpty()) {
            // Text "12.7" gives a result of 12, so an incoming 12 leaves the text as typed.
            // Unparsable text keeps the result at 0 after the stack trace is printed.
            result = view.value.toFloat().toInt()
          }
        } catch (e: Exception) {
          e.printStackTrace()
        }
        if (view.value.isEmpty() || it != result) {
          view.setIntValue(it)
        }
      }
    }

    @JvmStatic
    fun setValueShort(view: AlbatrosEditTextView, value: Short?) {
      if (value == null) {
        return
      }
      try {
        // toShort throws for text such as "1.5" or "40000", and the catch then writes 0 rather
        // than the incoming value.
        if (view.value.isEmpty() || value != view.value.toShort()) {
          view.setShortValue(value)
        }
      } catch (e: Exception) {
        view.setShortValue(0.toShort())
      }
    }
  }
}
