/*
 * Data binding adapters for AlbatrosCheckBox: the getter reads checked, the listener setter stores
 * a non-null inverse listener, and the value setter forwards non-null values to initCheckbox.
 */
package org.obvavia.albatross.screens.base.custom.edittext

import androidx.databinding.InverseBindingListener

class CheckboxBindings {
  companion object {
    @JvmStatic
    fun getIsChecked(view: AlbatrosCheckBox): Boolean {
      return view.checked
    }

    @JvmStatic
    fun setCheckListener(view: AlbatrosCheckBox, listener: InverseBindingListener?) {
      listener?.let { view.bindingListener = it }
    }

    @JvmStatic
    fun setIsChecked(view: AlbatrosCheckBox, isChecked: Boolean?) {
      isChecked?.let {
        view.initCheckbox(it)
      }
    }
  }
}
