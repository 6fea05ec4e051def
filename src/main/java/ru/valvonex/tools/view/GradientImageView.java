/*
 * An image view that, after drawing its image, fills the whole canvas with two public paints:
 * first the linear one, then the radial one on top. The paints start as plain new Paint objects,
 * so what appears depends on what callers set on them, such as a shader.
 */
package ru.valvonex.tools.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.TintContextWrapper;
import android.util.AttributeSet;

public class GradientImageView extends AppCompatImageView {

    public final Paint mRadialGradientPaint;
    public final Paint mLinearGradientPaint;

    public GradientImageView(final Context context) {
        super(context);
        mRadialGradientPaint = new Paint();
        mLinearGradientPaint = new Paint();
    }

    public GradientImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs, 0);
        mRadialGradientPaint = new Paint();
        mLinearGradientPaint = new Paint();
    }

    @SuppressLint("RestrictedApi")
    public GradientImageView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // Only this constructor wraps the context in TintContextWrapper; the two-argument one
        // passes defStyleAttr 0 and an unwrapped context.
        super(TintContextWrapper.wrap(context), attrs, defStyleAttr);
        mRadialGradientPaint = new Paint();
        mLinearGradientPaint = new Paint();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // drawPaint ignores the image bounds and covers the whole clip area, laying both layers
        // over the drawn image.
        canvas.drawPaint(mLinearGradientPaint);
        canvas.drawPaint(mRadialGradientPaint);
    }

}
