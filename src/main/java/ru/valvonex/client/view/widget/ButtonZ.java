/*
 * Paints a plain tiled highlight strip, with no edge bitmaps, behind the button while it is
 * pressed or selected. It reads the tile bitmap stored statically in ButtonY, refilling the shared
 * fields when they are absent or recycled, and repeats it from x 0 rightwards before the normal
 * button drawing runs.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;

import ru.valvonex.client.R;
import ru.valvonex.client.view.widget.spec.RobotoBoldButton;

public class ButtonZ extends RobotoBoldButton {
    public static Paint paint = new Paint();

    public ButtonZ(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ButtonZ(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonZ(Context context) {
        super(context);
    }

    @Override
    public void draw(Canvas canvas) {
        if (getVisibility() == VISIBLE && (isPressed() || isSelected())) {
            // This check and reload mirror ButtonX and ButtonY, so whichever class draws first
            // decodes the shared images.
            if (ButtonY.bitmapOne == null || ButtonY.bitmapOne.isRecycled() || ButtonY.bitmap == null || ButtonY.bitmap.isRecycled()) {
                ButtonY.bitmapOne = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.button_checker_left_unselected)).getBitmap();
                ButtonY.bitmapTwo = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.button_checker_right_unselected)).getBitmap();
                ButtonY.bitmap = ((BitmapDrawable) getContext().getResources().getDrawable(R.drawable.button_checker_right_unselected)).getBitmap();
            }
            // With a 50 px tile and 120 px view, tiles land at 0, 50 and 100, then x 150 ends the
            // loop; at most 100 tiles are drawn.
            int width = 0;
            for (int i = 0; i < 100 && width < getWidth(); i++) {
                canvas.drawBitmap(ButtonY.bitmap, width, 0, paint);
                width += ButtonY.bitmap.getWidth();
            }
        }
        super.draw(canvas);
    }
}
