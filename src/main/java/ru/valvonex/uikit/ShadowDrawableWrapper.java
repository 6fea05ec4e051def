/*
 * Wraps another drawable and paints a blurred, tinted, offset copy of its alpha channel underneath
 * it. Shadow parameters come from a style through createShadowParams and are applied with
 * setShadow, which builds the tint paint and marks the cached shadow dirty; bounds changes mark it
 * dirty too. draw regenerates the cached shadow bitmap only while dirty, then paints it before the
 * wrapped content.
 */
package ru.valvonex.uikit;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

public class ShadowDrawableWrapper extends DrawableWrapper {

    public Parameters mParameters;
    public Paint mShadowPaint;
    public boolean mDirty = true;
    public Bitmap mShadowImage;
    /**
     * Offset reported by extractAlpha for the blurred bitmap relative to its source, added when
     * drawing so the widened blur lines up with the content.
     */
    public final int[] mDrawableOffsetXY = new int[2];

    public static class Parameters {
        public final int color;
        public final float radius;
        public final int offsetX;
        public final int offsetY;

        public Parameters(final int color, final int radius, final int offsetX, final int offsetY) {
            this.color = color;
            this.radius = radius;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    public ShadowDrawableWrapper(final Drawable drawable) {
        super(drawable, 0, 0.0F);
    }

    public static Parameters createShadowParams(@StyleRes final int shadowStyle, final Context context) {
        Parameters parameters = null;
        // Style 0 means no shadow and yields null; otherwise styleable index 1 gives the color, 0
        // the radius, 2 the x offset and 3 the y offset, each defaulting to 0.
        if (shadowStyle != 0) {
            final TypedArray shadowAttrs = context.obtainStyledAttributes(shadowStyle, R.styleable.UiKitShadowDrawable);
            parameters = new Parameters(
                    shadowAttrs.getColor(1, 0),
                    shadowAttrs.getDimensionPixelSize(0, 0),
                    shadowAttrs.getDimensionPixelSize(2, 0),
                    shadowAttrs.getDimensionPixelSize(3, 0)
            );
            shadowAttrs.recycle();
        }
        return parameters;
    }

    public final void setShadow(Parameters params) {
        mParameters = params;
        // A null or non-positive radius clears the paint, which keeps draw from painting any
        // shadow.
        if (params != null && params.radius > 0) {
            mShadowPaint = new Paint();
            mShadowPaint.setColor(params.color);
            mShadowPaint.setFilterBitmap(true);
        } else {
            mShadowPaint = null;
        }
        mDirty = true;
        invalidateSelf();
    }

    @Override
    public final void draw(@NonNull final Canvas canvas) {
        if (mDirty) {
            if (mParameters != null && mParameters.radius > 0) {
                if (getBounds().width() > 0 && getBounds().height() > 0) {
                    // The blur radius is half the configured radius, so 8px gives a 4px blur.
                    final BlurMaskFilter blurMask = new BlurMaskFilter(mParameters.radius / 2, BlurMaskFilter.Blur.NORMAL);
                    final Paint shadowPaint = new Paint();
                    shadowPaint.setMaskFilter(blurMask);
                    // Bitmap drawables give their alpha directly; other drawables are first
                    // rendered into a bitmap the size of the current bounds, with their bounds
                    // moved to the origin for that pass and then restored.
                    if (wrappedDrawable instanceof BitmapDrawable) {
                        mShadowImage = ((BitmapDrawable) wrappedDrawable).getBitmap().extractAlpha(shadowPaint, mDrawableOffsetXY);
                    } else {
                        final Bitmap shadowBitmap = Bitmap.createBitmap(getBounds().width(), getBounds().height(), Bitmap.Config.ARGB_8888);
                        final Rect oldBounds = wrappedDrawable.copyBounds();
                        Canvas c = new Canvas(shadowBitmap);
                        wrappedDrawable.setBounds(0, 0, c.getWidth(), c.getHeight());
                        wrappedDrawable.draw(c);
                        wrappedDrawable.setBounds(oldBounds);
                        mShadowImage = shadowBitmap.extractAlpha(shadowPaint, mDrawableOffsetXY);
                        shadowBitmap.recycle();
                    }
                } else {
                    // Empty bounds drop the cached shadow until a later bounds change marks it
                    // dirty again.
                    mShadowImage = null;
                }
            }
            mDirty = false;
        }
        if (mParameters != null && mShadowImage != null && mShadowPaint != null) {
            // Drawn before super.draw so the shadow sits beneath the wrapped content, shifted by
            // both the blur offset and the configured offset.
            canvas.drawBitmap(
                    mShadowImage,
                    getBounds().left + mDrawableOffsetXY[0] + mParameters.offsetX,
                    getBounds().top + mDrawableOffsetXY[1] + mParameters.offsetY,
                    mShadowPaint
            );
        }
        super.draw(canvas);
    }

    @Override
    public final void onBoundsChange(final Rect bounds) {
        super.onBoundsChange(bounds);
        mDirty = true;
    }

}
