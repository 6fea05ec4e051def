/*
 * Draws one filled triangle spanning the view's bounds, with its colour and orientation taken from
 * XML attributes. init sets up the Paint once from the constructors. onLayout rebuilds the Path
 * from the measured size on every layout, and onDraw fills that Path. The shape therefore follows
 * size changes while the paint is reused.
 */
package ru.valvonex.tools.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import ru.valvonex.tools.R;

public class TriangleView extends View {
    public Paint mPaint;
    public Path mTrianglePath;
    /**
     * Selects one of six shapes in onLayout; any other value builds an empty path, so nothing is
     * drawn.
     */
    public int mTrianglePosition = 0;

    public TriangleView(Context context) {
        super(context);
        init(context, null);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public TriangleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TriangleView);
            try {
                // Attribute 0 may be either a colour resource or a literal colour. A resource id
                // is resolved through ContextCompat; otherwise the raw colour is read, with white
                // as the default.
                int color = typedArray.getResourceId(0, -1);
                if (color == -1) {
                    mPaint.setColor(typedArray.getColor(0, Color.WHITE));
                } else {
                    mPaint.setColor(ContextCompat.getColor(context, color));
                }
                // Defaults to 0, the triangle with its right angle at the top-left.
                mTrianglePosition = typedArray.getInt(1, 0);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs whether or not parsing threw, so the TypedArray is always recycled.
                typedArray.recycle();
            }
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Fills the path built by the most recent onLayout.
        canvas.drawPath(mTrianglePath, mPaint);
        super.onDraw(canvas);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int trianglePosition = mTrianglePosition;
        // A fresh path on each layout discards the previous shape, so the outline always matches
        // the current measured size.
        mTrianglePath = new Path();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // position values come from the TriangleView styleable attribute
        switch (trianglePosition) {
            // Right angle at the top-left, bounded by the top edge and the left edge.
            case 0:
                mTrianglePath.moveTo(0, 0);
                mTrianglePath.lineTo(width, 0);
                mTrianglePath.lineTo(0, height);
                mTrianglePath.lineTo(0, 0);
                break;
            // Right angle at the top-right.
            case 1:
                mTrianglePath.moveTo(0, 0);
                mTrianglePath.lineTo(width, 0);
                mTrianglePath.lineTo(width, height);
                mTrianglePath.lineTo(0, 0);
                break;
            // Right angle at the bottom-left.
            case 2:
                mTrianglePath.moveTo(0, 0);
                mTrianglePath.lineTo(width, height);
                mTrianglePath.lineTo(0, height);
                mTrianglePath.lineTo(0, 0);
                break;
            // Right angle at the bottom-right. The last call only moves the pen, and the fill
            // closes the contour back to its start.
            case 3:
                mTrianglePath.moveTo(width, 0);
                mTrianglePath.lineTo(width, height);
                mTrianglePath.lineTo(0, height);
                mTrianglePath.moveTo(width, 0);
                break;
            // Apex at the top centre. width/2 uses integer division, so width 101 puts the apex at
            // x 50; width 100 and height 60 give the points (0,60), (50,0) and (100,60).
            case 4:
                mTrianglePath.moveTo(0, height);
                mTrianglePath.lineTo(width/2, 0);
                mTrianglePath.lineTo(width, height);
                mTrianglePath.lineTo(0, height);
                break;
            // Apex at the bottom centre, pointing down.
            case 5:
                mTrianglePath.moveTo(0, 0);
                mTrianglePath.lineTo(width/2, height);
                mTrianglePath.lineTo(width, 0);
                mTrianglePath.lineTo(0, 0);
                break;
        }
    }
}
