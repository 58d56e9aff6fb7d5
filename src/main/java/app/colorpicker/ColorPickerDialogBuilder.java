/*
 * Builds a themed AlertDialog.Builder whose content is the inflated color picker layout, and keeps
 * the picker view in a field that ColorPickerClickListener reads when a button is pressed.
 */
package app.colorpicker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.flask.colorpicker.ColorPickerView;

import androidx.appcompat.app.AlertDialog;

import org.obvavia.albatross.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ColorPickerDialogBuilder {
   public final AlertDialog.Builder dialogBuilder;
    public ColorPickerView colorPickerView;

    public final Integer[] colors;

    public ColorPickerDialogBuilder(Context context, DefaultConstructorMarker marker)
    {
        this.dialogBuilder = new AlertDialog.Builder(context, R.style.AppTheme_ColorDialog);
        // Five color slots, each null at construction.
        this.colors = new Integer[]{null, null, null, null, null};
        // Inflated with no parent; setView below attaches it to the dialog after the picker view
        // inside it has been looked up.
        View dialogView = LayoutInflater.from(context).inflate(R.layout.color_picker, null);
        Intrinsics.checkNotNullExpressionValue(dialogView, "dialogView");
        ColorPickerView pickerView = dialogView.findViewById(R.id.color_picker_view);
        Intrinsics.checkNotNullExpressionValue(pickerView, "dialogView.color_picker_view");
        this.colorPickerView = pickerView;
        this.dialogBuilder.setView(dialogView);
    }
}
