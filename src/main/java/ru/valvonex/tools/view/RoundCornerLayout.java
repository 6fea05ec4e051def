/*
 * Frame layout that clips its children's drawing to a rounded rectangle the size of the view, with
 * the corner radius read from the iviRadius attribute. init resolves the radius once, onLayout
 * rebuilds the clip path when the bounds change, and dispatchDraw applies it, so the path comes
 * from layout before any children are drawn.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import ru.valvonex.tools.R;

public final class RoundCornerLayout extends FrameLayout {
    private Path mClipPath;
    private int mRadius;
    private Paint mPaint;

    public RoundCornerLayout(Context context) {
        super(context);
        init(context, null);
    }

    public RoundCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerLayout);
            try {
                // A reference to a dimen resource is resolved through the resources, while a
                // direct dimension is read as pixels, defaulting to 0.
                final int radius = a.getResourceId(R.styleable.RoundCornerLayout_iviRadius, -1);
                if (radius == -1) {
                    mRadius = a.getDimensionPixelSize(R.styleable.RoundCornerLayout_iviRadius, 0);
                } else {
                    mRadius = getResources().getDimensionPixelSize(radius);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    public final void setBackgroundColor(int color) {
        mPaint.setColor(color);
        super.setBackgroundColor(color);
        postInvalidate();
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only rebuilt when the bounds change; the same radius is used for both corner axes.
        if (changed) {
            mClipPath = new Path();
            mClipPath.addRoundRect(new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight()), mRadius, mRadius, Path.Direction.CW);
        }
    }

    @Override
    protected final void dispatchDraw(Canvas canvas) {
        canvas.clipPath(mClipPath);
        super.dispatchDraw(canvas);
    }
}
