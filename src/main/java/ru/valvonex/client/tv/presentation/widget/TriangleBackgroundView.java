/*
 * Draws three translucent white triangles at the top-left, top-right and bottom-right corners as a
 * decorative background. Opacity comes from the opacity XML attribute, with a default alpha of 16
 * out of 255. The triangle paths are rebuilt on each size change, and onDraw fills all three with
 * the one shared paint.
 */
package ru.valvonex.client.tv.presentation.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import ru.valvonex.client.appivi.R;

public class TriangleBackgroundView extends View {

    private Path mFirstTriangle;
    private Path mSecondTriangle;
    private Path mThirdTriangle;
    private Paint mPaint;
    private int mAlpha = 16;

    public TriangleBackgroundView(Context context) {
        super(context);
        init();
    }

    public TriangleBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray styles = context.obtainStyledAttributes(attrs, R.styleable.TriangleBackgroundView, 0, 0);
        try {
            mAlpha = styles.getInteger(R.styleable.TriangleBackgroundView_opacity, 16);
        } finally {
            styles.recycle();
        }

        // init() runs after the attributes are read, so setAlpha gets the XML opacity rather than
        // the field's default.
        init();
    }

    private void init() {
        mPaint = new Paint();
        // FILL style closes each open three-point path when it is drawn.
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(Color.WHITE);
        mPaint.setAlpha(mAlpha);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);

        // For a 1920x1080 view, anchorX is 320. The first triangle is (0,0),(320,0),(0,720), the
        // second is (1920,0),(1600,0),(1920,432), and the third is
        // (1920,1080),(640,1080),(1920,900).
        int anchorX = w / 6;

        mFirstTriangle = new Path();
        mFirstTriangle.moveTo(0, 0);
        mFirstTriangle.lineTo(anchorX, 0);
        mFirstTriangle.lineTo(0, h / 1.5f);

        mSecondTriangle = new Path();
        mSecondTriangle.moveTo(w, 0);
        mSecondTriangle.lineTo(w - anchorX, 0);
        mSecondTriangle.lineTo(w, h / 2.5f);

        mThirdTriangle = new Path();
        mThirdTriangle.moveTo(w, h);
        mThirdTriangle.lineTo(w/3, h);
        mThirdTriangle.lineTo(w, h - (h/6));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(mFirstTriangle, mPaint);
        canvas.drawPath(mSecondTriangle, mPaint);
        canvas.drawPath(mThirdTriangle, mPaint);
    }
}
