/*
 * Builds an alert dialog for typing a single value, prefilled with the current text and labelled
 * with the unit name. The init block assembles the layout, the Ok button, editor-action handling
 * and the focus listener, then creates the dialog, so show may be called once the object exists.
 * Either Ok or a done/enter action passes the raw text to valueListener and dismisses the dialog.
 */
package org.obvavia.albatross.screens.base.custom.edittext

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import android.widget.TextView.OnEditorActionListener

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText

import org.obvavia.albatross.R
import org.obvavia.albatross.data.units.AppUnit

import app.ui.RegistrationUtils as ValueFormatter

class EditValueDialog(
  context: Context,
  currentValue: String?,
  imeOptions: Int?,
  inputType: Int?,
  minValue: Float,
  maxValue: Float,
  minMaxEnabled: Boolean,
  unit: AppUnit,
  numOfDecimals: Int?,
  private val valueListener: (String) -> Unit
) {
  private lateinit var alertDialog: AlertDialog

  private fun initEditText(editText: EditText) {
    editText.setOnEditorActionListener(OnEditorActionListener { v, actionId, event ->
      // The key event is absent for IME actions other than the enter key
      if (actionId == EditorInfo.IME_ACTION_DONE || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
        valueListener(editText.text.toString())
        // alertDialog is assigned at the end of init, and this lambda runs only on an editor
        // action after the dialog is shown.
        alertDialog.dismiss()
      }
      // Returning false leaves the action unconsumed, so the edit text's default handling still
      // runs.
      false
    })
  }

  fun show() {
    alertDialog.show()
  }

  init {
    val builder = AlertDialog.Builder(context)
    val dialogLayout: View = LayoutInflater.from(context).inflate(R.layout.input_dialog, null)
    // A null imeOptions or inputType keeps whatever the layout declares.
    imeOptions?.let {
      dialogLayout.findViewById<AppCompatEditText>(R.id.etValue)!!
        .imeOptions = it
    }
    inputType?.let {
      dialogLayout.findViewById<AppCompatEditText>(R.id.etValue)!!
        .inputType = it
    }
    dialogLayout.findViewById<AppCompatEditText>(R.id.etValue)!!.setText(currentValue)
    dialogLayout.findViewById<TextView>(R.id.etUnitDialog)!!.text = unit.unitName
    builder
      .setTitle("Change value")
      .setView(dialogLayout)
      .setPositiveButton("Ok") { dialog, _ ->
        valueListener(dialogLayout.findViewById<AppCompatEditText>(R.id.etValue)!!.text.toString())
        dialog.dismiss()
      }
    initEditText(dialogLayout.findViewById<AppCompatEditText>(R.id.etValue)!!)
    dialogLayout.findViewById<AppCompatEditText>(R.id.etValue)!!.onFocusChangeListener =
      EditValueDialogFocusListener(dialogLayout)
    var min = ValueFormatter.formatFloat(minValue, numOfDecimals)
    var max = ValueFormatter.formatFloat(maxValue, numOfDecimals)
    val range: CharSequence
    // MIN, SECOND and TIMER units are labelled "Interval"; every other unit gets "Range".
    range =
      if (unit === AppUnit.MIN || unit === AppUnit.SECOND || unit === AppUnit.TIMER) "Interval" else "Range"
    // The range appears only in this message; nothing here compares the typed text with minValue
    // or maxValue.
    if (minMaxEnabled) {
      builder.setMessage("$range [ $min - $max ] ${unit.unitName}")
    }
    alertDialog = builder.create()
  }
}
