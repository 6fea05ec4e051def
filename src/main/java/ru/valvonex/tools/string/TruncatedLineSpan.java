/*
 * Replaces its text range with one run that is as wide as the canvas clip and ends in an ellipsis
 * when the text would overflow the clip's right edge. drawBackground stores the clip bounds in the
 * two public fields, getSize returns their difference as the span width, and draw compares against
 * the stored right bound. Until drawBackground has run, both fields are zero, so getSize returns
 * 0.
 */
package ru.valvonex.tools.string;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.style.LineBackgroundSpan;
import android.text.style.ReplacementSpan;

public class TruncatedLineSpan extends ReplacementSpan implements LineBackgroundSpan {

    public int mLayoutLeft = 0;
    public int mLayoutRight = 0;

    public TruncatedLineSpan() {
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // Rounded up so that a fractional width is never undercounted when it is compared with the
        // right bound.
        int measure = (int) Math.ceil(paint.measureText(text, start, end));
        int leftSpace = mLayoutRight;

        // The test is strict, so text ending exactly on the right bound is truncated.
        if ((x + measure) < leftSpace) {
            canvas.drawText(text, start, end, x, y, paint);
        } else {
            // cut the text where it still fits together with an ellipsis
            final float ELLIPSIS_WIDTH = paint.measureText("\u2026"/*HORIZONTAL ELLIPSIS*/);
            // Counts the characters that fit after the ellipsis width is reserved; with right
            // bound 200, x 150 and an ellipsis 10 wide, they must fit in 40 pixels.
            final int charCount = paint.breakText(text, start, end, true, leftSpace - x - ELLIPSIS_WIDTH, null);
            canvas.drawText(text, start, start + charCount, x, y, paint);
            // Places the ellipsis right after the measured width of the kept characters.
            canvas.drawText("\u2026", x + paint.measureText(text, start, start + charCount), y, paint);
        }
    }

    @Override
    public final void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence text, int start, int end, int lineNumber) {
        final Rect bounds = new Rect();
        canvas.getClipBounds(bounds);

        mLayoutLeft = bounds.left;
        mLayoutRight = bounds.right;
    }

    @Override
    public final int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return mLayoutRight - mLayoutLeft;
    }
}
