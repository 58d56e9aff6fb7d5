/*
 * Data binding adapters that read AlbatrosRadioGroup.value, store a non-null inverse listener, and
 * call selectOption only when the bound value differs from the current one.
 */
package org.obvavia.albatross.screens.base.custom.edittext

import androidx.databinding.InverseBindingListener

class RadioGroupBindings {
  companion object {
    @JvmStatic
    fun getRadioValue(view: AlbatrosRadioGroup): Int {
      return view.value
    }

    @JvmStatic
    fun setRadioListener(view: AlbatrosRadioGroup, listener: InverseBindingListener?) {
      listener?.let { view.bindingListener = it }
    }

    @JvmStatic
    fun setRadioValue(view: AlbatrosRadioGroup, value: Int) {
      if (view.value != value) {
        view.selectOption(value)
      }
    }
  }
}
