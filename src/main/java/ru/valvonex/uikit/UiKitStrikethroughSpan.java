/*
 * Replacement span that draws its characters in its own text colour, then strikes them through
 * with a line of its own colour and width. Its width is that of the plain text, so layout is the
 * same as without the span.
 */
package ru.valvonex.uikit;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/*
    Используется для зачеркивания текста
 */
public class UiKitStrikethroughSpan extends ReplacementSpan {
    public int mTextColor;
    public int mLineColor;
    public final float mLineWidth;

    public final Paint mLinePaint;

    public UiKitStrikethroughSpan(@ColorInt int textColor, @ColorInt int lineColor, int lineWidth) {
        mTextColor = textColor;
        mLineColor = lineColor;
        mLineWidth = lineWidth;

        mLinePaint = new Paint();
    }

    @Override
    public final int getSize(@NonNull Paint paint, CharSequence text, int start, int end, @Nullable Paint.FontMetricsInt fm) {
        // Reports the plain measured width, rounded. fm is left unchanged, so line height comes
        // from the paint.
        return Math.round(paint.measureText(text, start, end));
    }

    @Override
    public final void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        // This changes the colour of the paint passed in, which is shared with the rest of the
        // line.
        paint.setColor(mTextColor);

        mLinePaint.setColor(mLineColor);
        mLinePaint.setStrokeWidth(mLineWidth);

        canvas.drawText(text, start, end, x, y, paint);

        float lineX0 = x;
        float lineX1 = lineX0 + paint.measureText(text, start, end);
        // The line sits half a font height below the line top, not relative to the baseline. For
        // example, top 10 with metrics top -20 and bottom 5 gives 10 + 25/2 = 22.5.
        float lineY0 = top + (paint.getFontMetrics().bottom - paint.getFontMetrics().top) / 2f;
        float lineY1 = lineY0;
        canvas.drawLine(lineX0, lineY0, lineX1, lineY1, mLinePaint);
    }
}
