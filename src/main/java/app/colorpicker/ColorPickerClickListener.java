package app.colorpicker;

import android.content.DialogInterface;

import com.flask.colorpicker.ColorPickerView;

import s.p.c.k;

/**
 * Passes the dialog, the picker's selected color and all its colors to the listener when a dialog
 * button is pressed.
 */
public final class ColorPickerClickListener implements DialogInterface.OnClickListener {

    public final ColorPickerDialogBuilder builder;

    public final o.d.a.e.a listener;

    public ColorPickerClickListener(ColorPickerDialogBuilder builder, o.d.a.e.a listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        ColorPickerDialogBuilder builder = this.builder;
        DialogInterface dialog2 = dialog;
        k.d(dialog, "dialog");
        o.d.a.e.a listener = this.listener;
        ColorPickerView pickerView = builder.colorPickerView;
        // Fails here if the builder's picker view is null, before the listener is called.
        k.c(pickerView);
        listener.onClick(dialog2, pickerView.getSelectedColor(), builder.colorPickerView.getAllColors());
    }

}
