/*
 * Bridges a dialog button click to the color picker library's own click listener: at click time it
 * reads the picker view held by the shared ColorPickerDialogBuilder and forwards the dialog, the
 * selected color and the full color array.
 */
package app.colorpicker;

import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;

import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerClickListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialogBuilder builder;

    public final com.flask.colorpicker.builder.ColorPickerClickListener listener;

    public ColorPickerClickListener(ColorPickerDialogBuilder builder, com.flask.colorpicker.builder.ColorPickerClickListener listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ColorPickerDialogBuilder builder = this.builder;
        DialogInterface dialog2 = dialog;
        Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
        com.flask.colorpicker.builder.ColorPickerClickListener listener = this.listener;
        ColorPickerView pickerView = builder.colorPickerView;
        // A builder whose picker view is null throws here, before the listener runs.
        Intrinsics.checkNotNull(pickerView);
        listener.onClick(dialog2, pickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
    }

}
