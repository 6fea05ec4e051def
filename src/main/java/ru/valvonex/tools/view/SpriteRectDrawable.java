/*
 * Draws one cell of a sprite into the drawable's bounds, picked by a two-digit position: the tens
 * digit selects one of ten bitmaps and the units digit selects a source rectangle. Alpha and color
 * filter changes go to one shared paint used by every draw.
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

public final class SpriteRectDrawable extends Drawable {
    public final Bitmap mSourceBitmap;
    public final int mImageBitmapHeight;
    public final int mImageBitmapWidth;
    public final int mImageRectHeight;
    public final Bitmap[] mBitmapSourceArray;
    public final Rect[] mRectArray;
    /**
     * Expected range is 0 to 99, and any other value makes draw paint nothing; for 37, bitmap slot
     * 3 and rect slot 7 are used.
     */
    public int mPosition;
    public final Paint mBitmapPaint;

    public SpriteRectDrawable(final Bitmap sourceBitmap, final int fullHeight) {
        Assert.assertNotNull("Sprite can not work with null source bitmap", sourceBitmap);

        mSourceBitmap = sourceBitmap;

        mBitmapSourceArray = new Bitmap[10];
        mRectArray = new Rect[100];
        mImageBitmapHeight = sourceBitmap.getHeight() / 10;
        // Integer division, so a fullHeight of zero throws ArithmeticException; a 500-pixel source
        // with fullHeight 5 gives 100, reported as the intrinsic height.
        mImageRectHeight = sourceBitmap.getHeight() / fullHeight;
        mImageBitmapWidth = sourceBitmap.getWidth();

        mBitmapPaint = new Paint();
        mBitmapPaint.setAntiAlias(true);
        mBitmapPaint.setFilterBitmap(true);
        mBitmapPaint.setDither(true);
    }

    @Override
    public void draw(final Canvas canvas) {
        // This check also keeps bitmapIndex within the ten bitmap slots, since 99 / 10 is 9.
        if (mPosition < 0 || mPosition >= mRectArray.length) {
            return;
        }

        // tens of the position pick the bitmap, units pick the rect
        final int bitmapIndex = mPosition / 10;
        final Bitmap bitmap = mBitmapSourceArray[bitmapIndex];
        final Rect rect = mRectArray[mPosition % 10];

        // Either slot may still be unset, and then nothing is drawn.
        if (bitmap != null && rect != null) {
            canvas.drawBitmap(bitmap, rect, getBounds(), mBitmapPaint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.OPAQUE;
    }

    @Override
    public void setAlpha(final int alpha) {
        mBitmapPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(final ColorFilter cf) {
        mBitmapPaint.setColorFilter(cf);
    }

    @Override
    public int getIntrinsicHeight() {
        return mImageRectHeight;
    }

    @Override
    public int getIntrinsicWidth() {
        return mImageBitmapWidth;
    }
}
