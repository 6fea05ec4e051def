package ru.valvonex.client.tv.ui.fragment.fadingseries;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;

/**
 * Drawable that paints an optional background shape and up to two bitmaps, one pinned to the right
 * edge of its bounds and one to the left. Each bitmap is drawn at its source size and shifted down
 * by a shared vertical offset. Bitmaps, source rectangles, offsets and paints live in the nested
 * BitmapState, the drawable's constant state, which drawables made from it share until mutate
 * copies it. Alpha and color filter go through the state's paint, so they affect the bitmaps but
 * not the background shape.
 */
public class CompositeBackgroundDrawable extends Drawable {
    public BitmapState mBitmapState;
    /**
     * Reused destination rectangle; draw overwrites all four sides before each bitmap, so no value
     * from an earlier call carries over.
     */
    public final Rect mDest = new Rect();
    public boolean mMutated = false;
    /**
     * When set, draw paints it before the bitmaps, so they appear on top. It is not part of
     * BitmapState, so drawables made by newDrawable start without one.
     */
    public ShapeDrawable mBgDrawable;

    public CompositeBackgroundDrawable() {
        this(new BitmapState());
    }

    private CompositeBackgroundDrawable(BitmapState bitmapState) {
        mBitmapState = bitmapState;
    }

    public static class BitmapState extends Drawable.ConstantState {
        /**
         * Part of the right bitmap to draw; its width and height also set the drawn size, so the
         * bitmap is never scaled.
         */
        public final Rect mDefaultRightSource = new Rect();
        public Bitmap mRightBitmap;
        /**
         * Distance from the top, before mOffset is added, at which the right bitmap is drawn.
         */
        public int mRightSourceOffset;

        public final Rect mDefaultLeftSource = new Rect();
        public Bitmap mLeftBitmap;
        public int mLeftSourceOffset;

        /**
         * Vertical shift added to both bitmap tops and to the top of the background shape.
         */
        public int mOffset;

        public final Paint mPaint;
        public final Paint mBgPaint;

        public BitmapState() {
            mPaint = new Paint();
            mBgPaint = new Paint();
        }

        /**
         * Copy constructor used by mutate: paints and rectangles are copied, while bitmaps are
         * shared by reference.
         */
        public BitmapState(BitmapState bitmapState) {
            mPaint = new Paint(bitmapState.mPaint);
            mBgPaint = new Paint(bitmapState.mBgPaint);

            mOffset = bitmapState.mOffset;

            mRightBitmap = bitmapState.mRightBitmap;
            mDefaultRightSource.set(bitmapState.mDefaultRightSource);
            mRightSourceOffset = bitmapState.mRightSourceOffset;

            mLeftBitmap = bitmapState.mLeftBitmap;
            mDefaultLeftSource.set(bitmapState.mDefaultLeftSource);
            mLeftSourceOffset = bitmapState.mLeftSourceOffset;
        }

        @Override
        public final int getChangingConfigurations() {
            // Zero means no configuration change invalidates this cached state.
            return 0;
        }

        @Override
        public final Drawable newDrawable() {
            return new CompositeBackgroundDrawable(this);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        if (mBgDrawable != null) {
            final Rect r = new Rect(bounds);
            // The copied Rect lets the top shift without touching getBounds. Example: bounds
            // 0,0,1920,1080 with mOffset 200 give the shape 0,200,1920,1080.
            r.top += mBitmapState.mOffset;
            mBgDrawable.setBounds(r);
            mBgDrawable.draw(canvas);
        }
        BitmapState state = mBitmapState;
        Rect dest = mDest;
        // set up dest coordinates so as to preserve original height
        // set it first so as not to break the size calculation by
        // setting the right coordinates first.
        if (state.mRightBitmap != null) {
            dest.top = state.mRightSourceOffset + state.mOffset;
            dest.right = bounds.width();
            // Example: bounds width 1920 with a 600x400 source gives left 1320 and right 1920;
            // with mRightSourceOffset 50 and mOffset 100, top is 150 and bottom 550.
            dest.left = dest.right - state.mDefaultRightSource.width();
            dest.bottom = dest.top + state.mDefaultRightSource.height();
            final int saveCount = canvas.save();
            // The clip keeps a bitmap that runs past the bounds from drawing outside them, and the
            // save/restore pair removes the clip again for whatever draws next.
            canvas.clipRect(bounds);
            canvas.drawBitmap(state.mRightBitmap, state.mDefaultRightSource, dest, state.mPaint);
            canvas.restoreToCount(saveCount);
        }
        if (state.mLeftBitmap != null) {
            dest.top = state.mLeftSourceOffset + state.mOffset;
            dest.left = 0;
            // The left bitmap starts at x 0 and keeps its source width.
            dest.right = state.mDefaultLeftSource.width();
            dest.bottom = dest.top + state.mDefaultLeftSource.height();
            final int saveCount = canvas.save();
            canvas.clipRect(bounds);
            canvas.drawBitmap(state.mLeftBitmap, state.mDefaultLeftSource, dest, state.mPaint);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    public final int getAlpha() {
        return mBitmapState.mPaint.getAlpha();
    }

    @Override
    public final ConstantState getConstantState() {
        return mBitmapState;
    }

    @Override
    public final int getOpacity() {
        // Reports opaque only when a right bitmap exists, has no alpha channel and the paint is
        // fully opaque. The left bitmap and the background shape are not considered.
        return mBitmapState.mRightBitmap == null ||
                mBitmapState.mRightBitmap.hasAlpha() ||
                mBitmapState.mPaint.getAlpha() < 255 ?
                PixelFormat.TRANSLUCENT :
                PixelFormat.OPAQUE;
    }

    @Override
    public final Drawable mutate() {
        // The state is copied at most once, and only if the base mutate returns this drawable.
        // After that, alpha and filter changes affect this drawable alone.
        if (!mMutated && super.mutate() == this) {
            mBitmapState = new BitmapState(mBitmapState);
            mMutated = true;
        }
        return this;
    }

    @Override
    public final void setAlpha(int alpha) {
        // Unchanged alpha skips the invalidate, so no redraw is requested.
        if (alpha != mBitmapState.mPaint.getAlpha()) {
            mBitmapState.mPaint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        mBitmapState.mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
