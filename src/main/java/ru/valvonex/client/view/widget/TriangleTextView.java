/*
 * Text view that paints a filled right triangle behind its text, in a color taken from layout
 * attributes (white by default). The triangle path is rebuilt on every layout and drawn under the
 * text on each draw.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import ru.valvonex.client.R;
import ru.valvonex.logging.L;
import ru.valvonex.tools.view.CustomFontTextView;

/**
 * Красивый текст в красивом треугольнике своего цвета.
 */
public final class TriangleTextView extends CustomFontTextView {
    private static final int DEFAULT_COLOR = Color.WHITE;
    private int mTriangleColor = DEFAULT_COLOR;
    private Paint mBackgroundPaint;
    private Path mTrianglePath;

    public TriangleTextView(Context context) {
        super(context);
        init(context, null);
    }

    public TriangleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TriangleTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Called from each constructor after super; without attributes the triangle stays white.
     */
    @Override
    public void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.TriangleTextView);
            try {
                // Falls back to white when the attribute is absent; any exception is logged, the
                // default kept, and the array is always recycled.
                mTriangleColor = attributes.getColor(1, DEFAULT_COLOR);
            } catch (Exception e) {
                L.ee(e);
            } finally {
                attributes.recycle();
            }
        }

        mBackgroundPaint = new Paint();
        mBackgroundPaint.setAntiAlias(true);
        mBackgroundPaint.setColor(mTriangleColor);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
        mBackgroundPaint.setStrokeJoin(Paint.Join.ROUND);

        mTrianglePath = new Path();

        // Makes sure onDraw is called so the triangle gets painted.
        setWillNotDraw(false);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Local coordinates: corners at top-left, top-right and bottom-left, so a 200 by 100 view
        // gives (0,0), (200,0), (0,100), filling the top-left half.
        mTrianglePath.reset();
        mTrianglePath.moveTo(0, 0);
        mTrianglePath.lineTo(right - left, 0);
        mTrianglePath.lineTo(0, bottom - top);
        mTrianglePath.lineTo(0, 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The path is drawn before super.onDraw so the text appears over the triangle.
        canvas.drawPath(mTrianglePath, mBackgroundPaint);

        super.onDraw(canvas);
    }
}
