/*
 * Draws a text view as usual and then draws a green horizontal line across its full width at half
 * its height, so the line runs through the middle of the text like a strike-through.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class UiKitDiscountTextView extends UiKitTextView {
    public UiKitDiscountTextView(Context context) {
        super(context);
    }

    public UiKitDiscountTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public UiKitDiscountTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public UiKitDiscountTextView(Context context, int typoStyleId) {
        super(context, typoStyleId);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint p = new Paint();
        p.setColor(Color.GREEN);
        // Stroke width is 5 dp in pixels, so a density of 2 gives a 10-pixel line.
        p.setStrokeWidth(5 * getResources().getDisplayMetrics().density);
        canvas.drawLine(0, getHeight()/2, getWidth(), getHeight()/2, p);
    }
}
