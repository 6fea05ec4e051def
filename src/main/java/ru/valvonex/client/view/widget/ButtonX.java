/*
 * Paints a tiled highlight strip behind the button while it is pressed or selected: a left-edge
 * bitmap at x 0, then a tile bitmap repeated rightwards. It uses the static bitmaps held by
 * ButtonY and refills those shared fields when they are absent or recycled, so all three button
 * classes reuse the same decoded images.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.spec.RobotoBoldButton;

public class ButtonX extends RobotoBoldButton {
    public static Paint paint = new Paint();

    public ButtonX(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ButtonX(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonX(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        if (getVisibility() == VISIBLE && (isPressed() || isSelected())) {
            if (ButtonY.bitmapOne == null || ButtonY.bitmapOne.isRecycled() || ButtonY.bitmap == null || ButtonY.bitmap.isRecycled()) {
                ButtonY.bitmapOne = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.button_checker_left_unselected)).getBitmap();
                ButtonY.bitmapTwo = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.button_checker_right_unselected)).getBitmap();
                ButtonY.bitmap = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.button_checker_right_unselected)).getBitmap();
            }
            // Tiles start right after the left-edge bitmap; with a 40 px edge, 50 px tile and 250
            // px view they land at 40, 90, 140, 190 and 240, then 290 ends the loop, and 100 tiles
            // is a hard cap.
            int width = 0;
            canvas.drawBitmap(ButtonY.bitmapOne, 0, 0, paint);
            width += ButtonY.bitmapOne.getWidth();
            for (int i = 0; i < 100 && width < getWidth(); i++) {
                canvas.drawBitmap(ButtonY.bitmap, width, 0, paint);
                width += ButtonY.bitmap.getWidth();
            }
        }
        // Called after the strip so the normal button drawing goes on top of it.
        super.draw(canvas);
    }

}
