/*
 * Wraps a drawable and paints a blurred copy of its alpha shape, offset, under it as a shadow.
 * setShadow and onBoundsChange only mark the shadow dirty. draw rebuilds the shadow bitmap lazily
 * on the next call, then paints it before the wrapped drawable, so the drawable lands on top.
 */
package ru.valvonex.tools.view;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import ru.valvonex.uikit.DrawableWrapper;

public final class ShadowDrawableWrapper extends DrawableWrapper {
    private boolean mDirty = true;
    private Bitmap mShadowImage;
    private Paint mShadowPaint;
    /**
     * Filled by extractAlpha with the position of the blurred bitmap's origin relative to the
     * source, since an outer blur makes the bitmap larger than the shape.
     */
    private final int[] mDrawableOffsetXY = new int[2];
    private Parameters mParameters;

    public static final class Parameters {
        public final int color;
        public final int radius;
        public final int offsetX;
        public final int offsetY;

        public Parameters(int color, int radius, int offsetX, int offsetY) {
            this.color = color;
            this.radius = radius;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    public ShadowDrawableWrapper(final Drawable drawable) {
        super(drawable);
    }

    public final void setShadow(int color, int radius, int offsetX, int offsetY) {
        setShadow(new Parameters(color, radius, offsetX, offsetY));
    }

    public final void setShadow(Parameters parameters) {
        mParameters = parameters;
        // A radius of zero or less leaves mShadowPaint null, and that alone makes draw skip the
        // shadow.
        if (parameters.radius > 0) {
            mShadowPaint = new Paint();
            mShadowPaint.setColor(parameters.color);
            mShadowPaint.setFilterBitmap(true);
        } else {
            mShadowPaint = null;
        }
        mDirty = true;
        invalidateSelf();
    }

    @Override
    protected final void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        // Flags a rebuild; the shadow is regenerated lazily on the next draw.
        mDirty = true;
    }

    @Override
    public final void draw(Canvas canvas) {
        if (mDirty) {
            if (mParameters != null && mParameters.radius > 0) {
                // OUTER keeps only the blur outside the shape, so no shadow shows through a
                // translucent drawable.
                BlurMaskFilter mBlurMaskFilter = new BlurMaskFilter(mParameters.radius, BlurMaskFilter.Blur.OUTER);
                Paint shadowPaint = new Paint();
                shadowPaint.setMaskFilter(mBlurMaskFilter);
                if (wrappedDrawable instanceof BitmapDrawable) {
                    // A BitmapDrawable's shadow is taken from its bitmap at the bitmap's own size,
                    // not scaled to the bounds.
                    mShadowImage = ((BitmapDrawable) wrappedDrawable).getBitmap().extractAlpha(shadowPaint, mDrawableOffsetXY);
                } else {
                    // Rasterize the drawable into a temporary bitmap,
                    // then extract its blurred alpha channel for the shadow
                    Drawable drawable = wrappedDrawable;
                    // The raster is bounds-sized; zero-width or zero-height bounds make
                    // createBitmap throw.
                    final Bitmap rasterBitmap = Bitmap.createBitmap(getBounds().width(), getBounds().height(), Bitmap.Config.ARGB_8888);
                    final Canvas tempCanvas = new Canvas(rasterBitmap);
                    // Moves the wrapped drawable's bounds to the origin of the temporary bitmap,
                    // then restores them.
                    final Rect savedBounds = drawable.copyBounds();
                    drawable.setBounds(0, 0, tempCanvas.getWidth(), tempCanvas.getHeight());
                    drawable.draw(tempCanvas);
                    drawable.setBounds(savedBounds);
                    mShadowImage = rasterBitmap.extractAlpha(shadowPaint, mDrawableOffsetXY);
                    // Only the extracted alpha copy is kept, so the full-colour raster is freed at
                    // once.
                    rasterBitmap.recycle();
                }
            }
            // Cleared even when no shadow was built, so a zero radius does no work on later draws.
            mDirty = false;
        }
        if (mParameters != null && mShadowImage != null && mShadowPaint != null) {
            // Example: with bounds left 10, an extractAlpha offset of -8 and offsetX 4, the shadow
            // is drawn at x = 6.
            canvas.drawBitmap(mShadowImage, getBounds().left + mDrawableOffsetXY[0] + mParameters.offsetX,
                    getBounds().top + mDrawableOffsetXY[1] + mParameters.offsetY, mShadowPaint);
        }
        super.draw(canvas);
    }

}
