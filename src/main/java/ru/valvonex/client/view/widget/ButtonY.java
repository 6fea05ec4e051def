/*
 * Paints a tiled highlight strip behind the button while it is pressed or selected, anchored at
 * the right edge and repeating leftwards. It owns the static bitmaps and paint that ButtonX and
 * ButtonZ also read and refill, so the images are decoded once and shared until a draw finds them
 * null or recycled.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.spec.RobotoBoldButton;

public class ButtonY extends RobotoBoldButton {

    /**
     * Shared by all three button classes and reloaded together by any draw that finds bitmapOne or
     * bitmap null or recycled.
     */
    public static Bitmap bitmapOne = null, bitmapTwo = null, bitmap = null;
    public static Paint paint = new Paint();

    public ButtonY(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ButtonY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonY(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        if (getVisibility() == VISIBLE && (isPressed() || isSelected())) {
            if (bitmapOne == null || bitmapOne.isRecycled() || bitmap == null || bitmap.isRecycled()) {
                bitmapOne = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.button_checker_left_unselected)).getBitmap();
                bitmapTwo = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.button_checker_right_unselected)).getBitmap();
                bitmap = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.button_checker_right_unselected)).getBitmap();
            }
            // The right-edge bitmap sits flush with the right side, and tiles start at that same x
            // and step left; with a 200 px view, 40 px edge and 50 px tile, tiles land at 160,
            // 110, 60, 10, -40, -90, -140 and -190, stopping at -240 because the loop runs while
            // -x is below the width.
            int width = getWidth() - bitmapTwo.getWidth();
            canvas.drawBitmap(bitmapTwo, width, 0, paint);
            for (int i = 0; i < 100 && -width < getWidth(); i++) {
                canvas.drawBitmap(bitmap, width, 0, paint);
                width -= bitmap.getWidth();
            }
        }
        super.draw(canvas);
    }

}
