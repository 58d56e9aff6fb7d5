// Stand-in for com.github.QuadFlask:colorpicker (not served by any registry): a palette of preset colours, tap to select.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A fixed grid of 18 preset colours, six to a row, where a tap selects one; the library's view is
 * a colour wheel instead.
 */
public class ColorPickerView extends View {
    private static final int COLUMNS = 6;
    private static final int[] PALETTE = {
            0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5, 0xFF2196F3, 0xFF00BCD4,
            0xFF009688, 0xFF4CAF50, 0xFFCDDC39, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548,
            0xFFFFFFFF, 0xFFBDBDBD, 0xFF757575, 0xFF424242, 0xFF212121, 0xFF000000};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected = 0;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedColor() {
        return PALETTE[selected];
    }

    public Integer[] getAllColors() {
        return new Integer[]{getSelectedColor()};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int rows = (PALETTE.length + COLUMNS - 1) / COLUMNS;
        setMeasuredDimension(width, width / COLUMNS * rows);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cell = getWidth() / COLUMNS;
        for (int i = 0; i < PALETTE.length; i++) {
            int left = (i % COLUMNS) * cell, top = (i / COLUMNS) * cell;
            int inset = i == selected ? cell / 8 : 2;
            paint.setColor(PALETTE[i]);
            canvas.drawRect(left + inset, top + inset, left + cell - inset, top + cell - inset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int cell = getWidth() / COLUMNS;
        if (event.getAction() == MotionEvent.ACTION_UP && cell > 0) {
            int i = (int) (event.getY() / cell) * COLUMNS + (int) (event.getX() / cell);
            if (i >= 0 && i < PALETTE.length) {
                selected = i;
                invalidate();
            }
        }
        return true;
    }
}
