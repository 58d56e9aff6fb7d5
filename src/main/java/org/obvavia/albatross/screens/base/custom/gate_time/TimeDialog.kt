/*
 * 24-hour TimePickerDialog opened at the given hour and minute that forwards the picked time to
 * block.
 */
package org.obvavia.albatross.screens.base.custom.gate_time

import android.app.TimePickerDialog
import android.content.Context

class TimeDialog(context: Context, hour: Int, minute: Int, block: (Int, Int) -> Unit): TimePickerDialog(context,
    TimePickerDialog.OnTimeSetListener{ _, hour, minute ->
        block(hour, minute)
    }, hour , minute,true)
