/*
 * Opens the soft keyboard for the dialog's value field and puts the cursor after its text whenever
 * focus changes, whether it is gained or lost.
 */
package org.obvavia.albatross.screens.base.custom.edittext

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.widget.AppCompatEditText

import org.obvavia.albatross.R

class EditValueDialogFocusListener(val rootView: View) : View.OnFocusChangeListener {
  override fun onFocusChange(v: View?, hasFocus: Boolean) {
    // Posting runs this on the field's message queue, after the current focus callback returns.
    rootView.findViewById<AppCompatEditText>(R.id.etValue)!!
        .post(Runnable {
          val etView: EditText = rootView.findViewById<AppCompatEditText>(R.id.etValue)!!
          val imm = etView.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
          imm.showSoftInput(etView, InputMethodManager.SHOW_IMPLICIT)
          etView.requestFocus()
          try {
            etView.setSelection(etView.text.length)
          } catch (e: Exception) {
            e.printStackTrace()
          }
        })
  }
}
