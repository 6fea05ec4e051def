/*
 * View that draws a white dashed horizontal line whose thickness, dash length and gap all equal
 * the view height.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DottedLine extends View {
    private Paint mPaint;
    private Path mPath;

    public DottedLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public DottedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DottedLine(Context context) {
        super(context);
        init();
    }

    private void init() {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A stroke as wide as the height, drawn along the vertical centre, fills the full height.
        mPaint.setStrokeWidth(h);
        // Dash and gap both equal the height: with h = 4 the line is 4 px on and 4 px off, which
        // gives square dots. Both are recomputed on each resize.
        PathEffect effects = new DashPathEffect(new float[] {h,h}, 0);
        mPaint.setPathEffect(effects);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // The path is rebuilt on every draw, so it follows the current size; computeBounds then
        // overwrites rectF with the path's bounds.
        mPath = makeFollowPath();
        RectF rectF = new RectF(getLeft(), getTop(), getRight(), getBottom());
        mPath.computeBounds(rectF,false);
        invalidate();
        canvas.drawPath(mPath, mPaint);
    }

    private Path makeFollowPath() {
        // A single line along the vertical centre, from x = 0 to getRight().
        Path p = new Path();
        p.moveTo(0, getHeight() / 2f);
        p.lineTo(getRight(), getHeight() / 2f);
        return p;
    }
}
