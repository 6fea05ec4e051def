/*
 * Draws text with an outline by rendering each frame twice: first with fill-and-stroke paint in
 * the stroke color, then filled in the normal text color on top. The stroke color and width come
 * from XML attributes or static defaults in init, and each setter requests a redraw only when the
 * value changes. Because drawing temporarily changes the text color, invalidate is suppressed
 * while a draw is in progress.
 */
package ru.valvonex.client.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import ru.valvonex.client.appivi.R;
import ru.valvonex.logging.L;
import ru.valvonex.uikit.CustomFontTextView;
import ru.valvonex.utils.ViewUtils;

public class StrokedCustomFontTextView extends CustomFontTextView {
    private int mStrokeColor;
    private int mStrokeWidth;
    private boolean mStrokeDrawing = false;

    public StrokedCustomFontTextView(final Context context) {
        super(context);
    }

    public StrokedCustomFontTextView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public StrokedCustomFontTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void init(final Context context, @Nullable final AttributeSet attrs) {
        super.init(context, attrs);
        final int defaultStrokeColor = getDefaultStrokeColor();
        final float defaultStrokeWidthInDp = getDefaultStrokeWidthInDp();
        mStrokeColor = defaultStrokeColor;
        float strokeWidthInDp = defaultStrokeWidthInDp;
        if (attrs != null) {
            final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.StrokedCustomFontTextView);
            try {
                mStrokeColor = array.getInt(R.styleable.StrokedCustomFontTextView_textStrokeColor, defaultStrokeColor);
                final float density = getResources().getDisplayMetrics().density;
                // The attribute is read in pixels, with the default given as the dp default scaled
                // by density, and the result is divided back to dp. For example, at density 2 the
                // 1dp default becomes 2px, then 1dp again.
                strokeWidthInDp = array.getDimension(R.styleable.StrokedCustomFontTextView_textStrokeWidth, defaultStrokeWidthInDp * density) / density;
            } catch (Exception e) {
                L.ee(e);
            } finally {
                array.recycle();
            }
        }
        // Stored in pixels, and setStrokeWidth also takes pixels rather than dp.
        mStrokeWidth = ViewUtils.pxFromDp(getResources(), strokeWidthInDp);
    }

    @SuppressWarnings("WeakerAccess")
    protected static int getDefaultStrokeColor() {
        return Color.BLACK;
    }

    @SuppressWarnings("WeakerAccess")
    protected static float getDefaultStrokeWidthInDp() {
        return 1;
    }

    public int getStrokeColor() {
        return mStrokeColor;
    }

    public void setStrokeColor(final int strokeColor) {
        if (mStrokeColor != strokeColor) {
            mStrokeColor = strokeColor;
            invalidate();
        }
    }

    public int getStrokeWidth() {
        return mStrokeWidth;
    }

    public void setStrokeWidth(final int strokeWidth) {
        if (mStrokeWidth != strokeWidth) {
            mStrokeWidth = strokeWidth;
            invalidate();
        }
    }

    @CallSuper
    @Override
    public void invalidate() {
        // The setTextColor calls in onDraw request a redraw; skipping it here while mStrokeDrawing
        // is set keeps each draw from scheduling another.
        if (!mStrokeDrawing) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(@NonNull final Canvas canvas) {
        // A zero or negative width skips the outline and draws the text once.
        if (mStrokeWidth > 0) {
            mStrokeDrawing = true;
            try {
                final Paint paint = getPaint();
                final int color = getCurrentTextColor();

                // The stroke is centred on the glyph outline, so about half of mStrokeWidth shows
                // outside the fill drawn by the second pass.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                paint.setStrokeWidth(mStrokeWidth);
                setTextColor(mStrokeColor);
                super.onDraw(canvas);

                setTextColor(color);
                paint.setStyle(Paint.Style.FILL);
                super.onDraw(canvas);
            } finally {
                // Cleared in finally so that a throwing draw does not leave invalidate disabled.
                mStrokeDrawing = false;
            }
        } else {
            super.onDraw(canvas);
        }
    }

}
