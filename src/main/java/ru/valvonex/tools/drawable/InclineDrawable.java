/*
 * Fills a four-sided shape in one colour, with one or both vertical edges slanted by a fixed
 * horizontal offset. The path is rebuilt from the new bounds on every bounds change, and it
 * reaches the PathDrawable base class through the getDrawablePath and getDrawablePaint overrides.
 */
package ru.valvonex.tools.drawable;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class InclineDrawable extends PathDrawable {

    public final int mInclinePadding;
    public final int mInclineSide;
    public final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Stays null until the first onBoundsChange call.
     */
    public Path mPath;

    /**
     * Drawable, имеющий форму угла
     *
     * @param color         цвет
     * @param inclinePadding ширина "скоса"
     * @param inclineSide    сторона, на которой угол
     */
    public InclineDrawable(int color, int inclinePadding, @InclineSide int inclineSide) {
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
        mPaint.setStrokeJoin(Paint.Join.ROUND);
        mInclineSide = inclineSide;
        mInclinePadding = inclinePadding;
    }

    @Override
    public final Paint getDrawablePaint() {
        return mPaint;
    }

    @Override
    public final Path getDrawablePath() {
        return mPath;
    }

    @Override
    public final void setAlpha(int alpha) {
        //Not implemented
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        //Not implemented
    }

    @Override
    public final int getOpacity() {
        // TRANSLUCENT, because the triangles cut off by a slant are left transparent.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // Corners are placed from 0, with bounds.right and bounds.bottom as the far edges;
        // bounds.left and bounds.top are not used. A side value outside the three constants leaves
        // the path empty. The path is not closed explicitly, but a filled Android path closes
        // implicitly.
        final Path path = mPath = new Path();

        final int padding = mInclinePadding;
        switch (mInclineSide) {
            // The top-left corner moves right by padding, so the left edge slants; for bounds
            // 100x40 and padding 10 the points are (10,0), (100,0), (100,40), (0,40).
            case INCLINE_LEFT:
                path.moveTo(padding, 0);
                mPath.lineTo(bounds.right, 0);
                mPath.lineTo(bounds.right, bounds.bottom);
                mPath.lineTo(0, bounds.bottom);
                break;
            // The bottom-right corner moves left by padding, so the right edge slants.
            case INCLINE_RIGHT:
                path.moveTo(0, 0);
                mPath.lineTo(bounds.right, 0);
                mPath.lineTo(bounds.right - padding, bounds.bottom);
                mPath.lineTo(0, bounds.bottom);
                break;
            // Both offsets together give a parallelogram; for 100x40 and padding 10 the points are
            // (10,0), (100,0), (90,40), (0,40).
            case INCLINE_BOTH:
                path.moveTo(padding, 0);
                mPath.lineTo(bounds.right, 0);
                mPath.lineTo(bounds.right - padding, bounds.bottom);
                mPath.lineTo(0, bounds.bottom);
                break;
        }
    }

    /**
     * Source retention only, so lint can check the constructor's side argument against these three
     * constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({INCLINE_LEFT, INCLINE_RIGHT, INCLINE_BOTH})
    public @interface InclineSide {
    }

    public static final int INCLINE_LEFT = 0;
    public static final int INCLINE_RIGHT = 1;
    public static final int INCLINE_BOTH = 2;
}
