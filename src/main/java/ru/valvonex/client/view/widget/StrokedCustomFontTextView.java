/*
 * Draws text with an outline by rendering it twice per frame: first in the stroke color with a
 * fill-and-stroke paint, then in the normal text color with a plain fill on top. The outline color
 * and width come from styled attributes in init, falling back to opaque black and 1dp; the setters
 * change them later and repaint. Repaint requests are suppressed while the outline pass runs,
 * because that pass changes the text color.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;

import ru.valvonex.client.R;
import ru.valvonex.logging.L;
import ru.valvonex.tools.view.CustomFontTextView;
import ru.valvonex.utils.Assert;

public class StrokedCustomFontTextView extends CustomFontTextView {
    /**
     * True only inside the two-pass draw; invalidate checks it.
     */
    private boolean mStrokeDrawing = false;

    private int mStrokeColor;
    private int mStrokeWidth;

    public StrokedCustomFontTextView(Context context) {
        super(context);
    }

    public StrokedCustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokedCustomFontTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void init(Context context, AttributeSet attrs) {
        super.init(context, attrs);

        int strokeColor = getDefaultStrokeColor();
        float strokeWidthInDp = getDefaultStrokeWidthInDp();

        if (attrs != null) {
            // Attribute index 1 arrives in pixels and is divided by density back to dp. On a read
            // error the exception is logged and values already read are kept, and the array is
            // recycled either way.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokedTextAttrs);

            try {
                strokeColor = a.getInt(0, strokeColor);
                strokeWidthInDp = a.hasValue(1)
                        ? a.getDimension(1, 0f) / context.getResources().getDisplayMetrics().density
                        : strokeWidthInDp;
            } catch (Exception e) {
                L.ee(e);
            } finally {
                a.recycle();
            }
        }

        Assert.assertNotNull(context);
        float displayDensity = context.getResources().getDisplayMetrics().density;

        mStrokeColor = strokeColor;
        // Pixels are dp times density, halved and truncated: the default 1dp gives 1 at density 2
        // but 0 at density 1.5, and a width of 0 makes onDraw skip the outline.
        mStrokeWidth = (int) (strokeWidthInDp * displayDensity * 0.5f);
    }

    protected static int getDefaultStrokeColor() {
        return 0xff000000;
    }

    protected static float getDefaultStrokeWidthInDp() {
        return 1.0f;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeColor(int color) {
        if (mStrokeColor != color) {
            mStrokeColor = color;
            invalidate();
        }
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(int strokeWidth) {
        if (mStrokeWidth != strokeWidth) {
            mStrokeWidth = strokeWidth;
            invalidate();
        }
    }

    @Override
    public void invalidate() {
        // setTextColor inside onDraw requests a repaint; dropping it here keeps each frame from
        // scheduling another.
        if (!mStrokeDrawing) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mStrokeWidth > 0) {
            mStrokeDrawing = true;
            try {
                Paint p = getPaint();
                int currTextColor = getCurrentTextColor();

                p.setStyle(Style.FILL_AND_STROKE);
                p.setStrokeWidth(mStrokeWidth);
                setTextColor(mStrokeColor);
                super.onDraw(canvas);

                // Restores the saved color so the visible fill and later getCurrentTextColor calls
                // use the normal color; finally clears the flag even if drawing throws.
                setTextColor(currTextColor);
                p.setStyle(Style.FILL);
                super.onDraw(canvas);
            } finally {
                mStrokeDrawing = false;
            }
        } else {
            super.onDraw(canvas);
        }
    }

}
