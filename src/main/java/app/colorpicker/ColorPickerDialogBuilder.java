package app.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

import n.b.c.h;

import org.obvavia.albatross.R;

import s.p.c.g;
import s.p.c.k;

/**
 * Inflates the color picker layout and sets it as the custom view of a dialog builder with the
 * color dialog theme.
 */
public final class ColorPickerDialogBuilder {
   public final h.a dialogBuilder;
    public ColorPickerView colorPickerView;

    public final Integer[] colors;

    public ColorPickerDialogBuilder(Context context, g marker)
    {
        this.dialogBuilder = new h.a(context, R.style.AppTheme_ColorDialog);
        // Five empty slots; nothing in this class fills them.
        this.colors = new Integer[]{null, null, null, null, null};
        View dialogView = LayoutInflater.from(context).inflate(R.layout.color_picker, null);
        k.d(dialogView, "dialogView");
        ColorPickerView pickerView = dialogView.findViewById(R.id.color_picker_view);
        k.d(pickerView, "dialogView.color_picker_view");
        this.colorPickerView = pickerView;
        // Only the view is attached here; the marker argument is never used.
        this.dialogBuilder.a.o = dialogView;
    }
}
