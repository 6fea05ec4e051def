/*
 * Drawable that cuts a bitmap into rowCount horizontal strips and draws the first strip. The strip
 * is scaled to the bounds' height, keeps its aspect ratio and is centered horizontally. Intrinsic
 * size is one strip, and alpha and color filter go to the one shared paint.
 */
package ru.valvonex.tools.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import ru.valvonex.utils.Assert;

public final class SpriteRectDrawable2 extends Drawable {

    public final Bitmap mSourceBitmap;

    public final int mImageBitmapWidth;
    public final float mImageRectHeight;
    public final Rect[] mRectArray;

    public final Paint mBitmapPaint;
    public Rect mTargetRect;

    public SpriteRectDrawable2(Bitmap sourceBitmap, int rowCount) {
        Assert.assertNotNull("Sprite can not work with null source bitmap", sourceBitmap);
        mSourceBitmap = sourceBitmap;
        // A float height keeps fractional strips: a 100 px bitmap with 3 rows gives 33.33.
        // rowCount 0 gives Infinity here and an empty array below, and a negative count throws.
        mImageRectHeight = (float) mSourceBitmap.getHeight() / rowCount;
        mImageBitmapWidth = mSourceBitmap.getWidth();

        mRectArray = new Rect[rowCount];
        for (int i = 0; i < mRectArray.length; i++) {
            // Top is rounded from the running product and bottom from top plus the float height,
            // so the example above gives rows 0-33, 33-66 and 67-100.
            final int top = Math.round(i * mImageRectHeight);
            final int bottom = Math.round(top + mImageRectHeight);
            mRectArray[i] = new Rect(0, top, mImageBitmapWidth, bottom);
        }

        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setDither(true);
    }

    @Override
    public final int getIntrinsicWidth() {
        return mImageBitmapWidth;
    }

    @Override
    public final int getIntrinsicHeight() {
        return Math.round(mImageRectHeight);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        // Width follows the strip's aspect ratio at full bounds height. A 200x50 strip in 300x100
        // bounds gives 400x100 and dx -50, so the strip overflows by the same amount on each side.
        final float s = (float) mImageBitmapWidth / mImageRectHeight;

        final int areaHeight = bounds.height();
        final int areaWidth = (int) (areaHeight * s);

        mTargetRect = new Rect(0, 0, areaWidth, areaHeight);
        final int dx = (bounds.width() - mTargetRect.width()) / 2;
        mTargetRect.offset(dx, 0);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (mSourceBitmap != null) {
            if ((mRectArray != null) && (mRectArray.length > 0)) {
                // Always draws the row-0 strip. mTargetRect comes from onBoundsChange, so bounds
                // must be set before the first draw.
                canvas.drawBitmap(mSourceBitmap, mRectArray[0], mTargetRect, mBitmapPaint);
            }
        }
    }

    @Override
    public final void setAlpha(int alpha) {
        mBitmapPaint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        mBitmapPaint.setColorFilter(colorFilter);
    }

    @Override
    public final int getOpacity() {
        // Reported opaque whatever the alpha or the bitmap's transparency.
        return PixelFormat.OPAQUE;
    }
}
