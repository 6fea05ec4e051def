/*
 * Copies what an image view draws into a bitmap one tenth of a layout view's size, blurs it by
 * repeatedly averaging neighbouring pixels, and sets the result as the layout's background.
 * start() records both views, takes the context from the image view and attaches a draw listener,
 * which calls doBlur as views redraw. The scroll listener calls doBlur directly and detaches that
 * draw listener. stop() detaches the listener and drops the views and context. The screen geometry
 * found by doBlur is cached in the rectangle, location and matrix fields and reused until either
 * view moves on screen.
 */
package ru.valvonex.tools;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.utils.Assert;
import ru.valvonex.utils.Tracer;

public class Blurer {

    public interface IsDeviceWeakListener {
        boolean isDeviceWeak();
    }

    public static final Bitmap.Config CONFIG_QUALITY = Bitmap.Config.ARGB_8888;
    /**
     * The table is indexed by blur factor and gives the first averaging distance; with mBlurFactor
     * 10 the radius is 4, so the passes use distances 4, 2 and 1.
     */
    public static final int[] RS_FINE_TUNED_RADIUS = {
        0, //0
        6, //1
        6, //2
        8, //3
        8, //4
        10, //5
        8, //6
        8, //7
        6, //8
        4, //9
        4  //10
    };
    static {
        // Eleven entries make indices 0 to 10 valid; doBlur falls back to a radius of 2 for any
        // factor beyond the last index.
        Assert.assertEquals(11, RS_FINE_TUNED_RADIUS.length);
    }

    public static IsDeviceWeakListener sIsDeviceWeak;
    public static ru.valvonex.client.arch.screen.ForceBackgroundBlurEffect sForceBackgroundBlurEffect;

    /**
     * The factor divides both bitmap dimensions, so a 1080x1920 layout is captured into a 108x192
     * bitmap. doBlur skips the pixel work when the factor is 1.
     */
    public final int mBlurFactor = 10;
    /**
     * Holds the unblurred pixels of the last capture, so that an identical frame can end doBlur
     * early.
     */
    public int[] mPrevPixels;
    public Context mContext;
    public Resources mResources;
    public int mBackgroundColorRes;
    public int mForegroundColorRes;
    public int mFallBackColorRes;
    public int mBackgroundColor;
    public int mForegroundColor;
    public int[] mPixelsToBlur;
    public long mLastBlurMillis = 0;

    public Canvas mScreenshotCanvas;
    public final Matrix mTranslateMatrix = new Matrix();
    public Rect mSrcRect;
    public Rect mDstRect;
    public View mImageView;
    public View mLayoutView;

    public final int[] mTmpLayoutLocation = new int[2];
    public final int[] mTmpImageLocation = new int[2];
    public final int[] mLayoutLocation = new int[2];
    public final int[] mImageLocation = new int[2];
    public final Rect mImageRect = new Rect();
    public final Rect mLayoutRect = new Rect();
    public Rect mDstRectScaled;

    public final CountTimerThreshold mCountTimerThreshold = new CountTimerThreshold(10000, 1000);
    /**
     * Number of draw passes to skip after a new blurred background was set.
     */
    public final AtomicInteger mFramesToSkip = new AtomicInteger();

    /**
     * A forced blur effect overrides the weak-device check; when neither is set, blur is enabled.
     */
    public static boolean isDisabled() {
        if ((sForceBackgroundBlurEffect != null) && sForceBackgroundBlurEffect.isActivated())
            return false;

        return (sIsDeviceWeak != null) && sIsDeviceWeak.isDeviceWeak();
    }

    public final void doBlur() {
        // Both views are null before start() and after stop(), so draw or scroll callbacks that
        // arrive then do nothing.
        if ((mImageView == null) || (mLayoutView == null)) {
            return;
        }

        // While the CountTimerThreshold's hit() reports true, this pass is skipped after logging
        // the call stack.
        if (mCountTimerThreshold.hit()) {
            Tracer.logCallStack("skip due to long continuous work");
            return;
        }

        Rect dstRect = null;
        Rect srcRect = null;
        boolean success = false;
        Bitmap bitmap = null;
        Canvas canvas = null;
        View layoutView = mLayoutView;
        View imageView = mImageView;
        Matrix translateMatrix = mTranslateMatrix;
        int blurFactor = mBlurFactor;

        if ((layoutView != null) && (imageView != null)) {
            // The x coordinates are preset to -1; a location still at -1 after the calls counts as
            // not obtained, and the cached rectangles are dropped.
            mTmpImageLocation[0] = -1;
            mTmpLayoutLocation[0] = -1;
            try {
                layoutView.getLocationOnScreen(mTmpLayoutLocation);
                imageView.getLocationOnScreen(mTmpImageLocation);
            } catch (Throwable ignore) {
                mSrcRect = null;
                mDstRect = null;
                return;
            }
            if ((mTmpImageLocation[0] != -1) && (mTmpLayoutLocation[0] != -1)) {
                dstRect = srcRect = mSrcRect;
                final int[] layoutLocation = mLayoutLocation;
                final int[] imageLocation = mImageLocation;
                // Geometry is recomputed only when nothing is cached or either view has moved on
                // screen; otherwise the cached rectangles, matrix and scaled rectangle are reused.
                if ((srcRect == null) || !Arrays.equals(mTmpLayoutLocation, layoutLocation) || !Arrays.equals(mTmpImageLocation, imageLocation)) {
                    // With a layout that is not yet measured, the previously cached rectangle, or
                    // null, stays in place; when it is null, this pass fails.
                    if (layoutView.getMeasuredWidth() > 0 && (layoutView.getMeasuredHeight() > 0)) {
                        imageView.getDrawingRect(mImageRect);
                        Rect layoutRect = mLayoutRect;
                        layoutView.getDrawingRect(layoutRect);

                        srcRect = layoutRect;
                        dstRect = layoutRect;

                        layoutLocation[0] = mTmpLayoutLocation[0];
                        layoutLocation[1] = mTmpLayoutLocation[1];

                        imageLocation[0] = mTmpImageLocation[0];
                        imageLocation[1] = mTmpImageLocation[1];

                        // The matrix maps image-view coordinates into the layout's space and then
                        // scales by 1/10. For example, an image at (0,200) and a layout at (0,500)
                        // translate by (0,-300), and after postScale that becomes (0,-30) in the
                        // small bitmap.
                        translateMatrix.setTranslate(imageLocation[0] - layoutLocation[0], imageLocation[1] - layoutLocation[1]);

                        final float scale = 1f / blurFactor;
                        translateMatrix.postScale(scale, scale);

                        // Clearing the scaled rectangle makes it be rebuilt below from the new
                        // layout rectangle.
                        mDstRectScaled = null;
                    }
                }
            } else {
                mSrcRect = null;
                mDstRect = null;
            }

            mSrcRect = srcRect;
            mDstRect = dstRect;

            success = (srcRect != null) && (dstRect != null);
        }
        if (success) {
            int srcRW = srcRect.width();
            int srcRH = srcRect.height();
            int dstRW = dstRect.width();
            int dstRH = dstRect.height();

            // An empty rectangle would give a zero-sized bitmap, which Bitmap.createBitmap
            // rejects, so the pass ends here.
            if ((srcRW == 0) || (srcRH == 0) || (dstRW == 0) || (dstRH == 0)) {
                success = false;
            } else {
                Rect dstRectScaled = mDstRectScaled;
                if (dstRectScaled == null) {
                    // Integer division per edge: a drawing rect of (0,0,1080,1920) becomes
                    // (0,0,108,192).
                    dstRectScaled = new Rect(dstRect.left / blurFactor, dstRect.top / blurFactor, dstRect.right / blurFactor, dstRect.bottom / blurFactor);
                    mDstRectScaled = dstRectScaled;
                }
                int sW = dstRectScaled.width();
                int sH = dstRectScaled.height();

                bitmap = Bitmap.createBitmap(sW, sH, CONFIG_QUALITY);
                // Dropping the array makes it be allocated again at the size of this bitmap before
                // the pixels are read.
                mPixelsToBlur = null;
                canvas = new Canvas(bitmap);
                mScreenshotCanvas = canvas;

                // The clip comes before the matrix, so it stays in bitmap coordinates while the
                // image is drawn through the translate-and-scale matrix.
                canvas.clipRect(dstRectScaled);
                canvas.setMatrix(translateMatrix);

                // CLEAR resets the reused pixels to transparent first; a nonzero background colour
                // is then laid under the image drawing.
                if (mBackgroundColor != 0) {
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    canvas.drawColor(mBackgroundColor);
                } else {
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                }
                if (imageView != null) {
                    try {
                        imageView.draw(mScreenshotCanvas);
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }

                if (blurFactor != 1) { // blur disabled if 1
                    Context context = mContext;
                    if (context == null) {
                        success = false;
                    } else {
                        final int radius;
                        int[] radii;
                        if (blurFactor > ((radii = RS_FINE_TUNED_RADIUS).length - 1)) {
                            radius = 2; // be smooth
                        } else {
                            radius = radii[blurFactor];
                        }

                        final int w = bitmap.getWidth();
                        final int h = bitmap.getHeight();

                        if (mPixelsToBlur == null) {
                            mPixelsToBlur = new int[w * h];
                        }
                        // The pixels are copied row by row with stride w, so pixel (x,y) sits at
                        // index y*w + x, as the averaging loop below assumes.
                        bitmap.getPixels(mPixelsToBlur, 0, w /*stride*/, 0, 0, w, h);

                        // A missing snapshot, or one of a different size, is replaced with a new
                        // array; otherwise it is compared element by element, and prevPixels is
                        // nulled to mark a change.
                        int[] prevPixels = mPrevPixels;
                        if ((prevPixels == null) || (prevPixels.length != w * h)) {
                            mPrevPixels = new int[w * h];
                        } else {
                            for (int i=0; i<mPrevPixels.length; i++) {
                                if (mPrevPixels[i] != mPixelsToBlur[i]) {
                                    prevPixels = null;
                                    break;
                                }
                            }
                            // nothing has changed since the previous blur
                            if (prevPixels != null) {
                                // On an identical frame the method returns before setPixels and
                                // setBackground, so the layout keeps its current blurred
                                // background and the skip counter is left as it is.
                                return;
                            }
                        }
                        // The snapshot is taken before blurring, so the next comparison is against
                        // the raw capture.
                        System.arraycopy(mPixelsToBlur, 0, mPrevPixels, 0, mPrevPixels.length);

                        // Replaces each pixel with the average of its 8 neighbours at the given distance,
                        // halving the distance on every pass
                        final int[] pix = mPixelsToBlur;
                        // The step halves each pass (4, 2, 1 for radius 4). Pixels within step of
                        // an edge are left as they are. The array is updated in place, so pixels
                        // above and to the left were already averaged in the same pass.
                        for (int step = radius; step >= 1; step >>= 1) {
                            int yEnd = h - step;
                            int rowOffset = step * w;
                            for (int y = step; y < yEnd; y++) {
                                int xEnd = w - step;
                                int row = y * w;
                                int rowAbove = row - rowOffset;
                                int rowBelow = row + rowOffset;
                                for (int x = step; x < xEnd; x++) {
                                    int above = rowAbove + x;
                                    int aboveLeft = pix[above - step];
                                    int aboveRight = pix[above + step];
                                    int aboveCenter = pix[above];
                                    int below = rowBelow + x;
                                    int belowLeft = pix[below - step];
                                    int belowRight = pix[below + step];
                                    int belowCenter = pix[below];
                                    int center = row + x;
                                    int left = pix[center - step];
                                    int right = pix[center + step];

                                    // Each channel is masked to its own bits and the eight
                                    // neighbours are summed, at most 8 × 0xff0000 = 0x7f80000,
                                    // which fits in an int. Shifting right by 3 divides by 8, and
                                    // the mask keeps only that channel; for example, eight blues
                                    // of 0x10 sum to 0x80, which gives 0x10.
                                    int red = (aboveLeft & 0xff0000) + (aboveRight & 0xff0000) + (aboveCenter & 0xff0000)
                                            + (belowLeft & 0xff0000) + (belowRight & 0xff0000) + (belowCenter & 0xff0000)
                                            + (left & 0xff0000) + (right & 0xff0000) >> 3 & 0xff0000;
                                    int green = (aboveLeft & 0xff00) + (aboveRight & 0xff00) + (aboveCenter & 0xff00)
                                            + (belowLeft & 0xff00) + (belowRight & 0xff00) + (belowCenter & 0xff00)
                                            + (left & 0xff00) + (right & 0xff00) >> 3 & 0xff00;
                                    int blue = (aboveLeft & 0xff) + (aboveRight & 0xff) + (aboveCenter & 0xff)
                                            + (belowLeft & 0xff) + (belowRight & 0xff) + (belowCenter & 0xff)
                                            + (left & 0xff) + (right & 0xff) >> 3 & 0xff;

                                    // Alpha is forced to fully opaque, whatever the captured
                                    // pixels held.
                                    pix[center] = red | blue | 0xff000000 | green;
                                }
                            }
                        }
                        // The blurred pixels are written back into the bitmap that the canvas
                        // still draws into.
                        bitmap.setPixels(mPixelsToBlur, 0, w, 0, 0, w, h);
                    }
                }
            }
        }

        if (success) {

            int foregroundColor = mForegroundColor;
            if (foregroundColor != 0) {
                // The foreground colour is drawn over the blurred bitmap through the same canvas,
                // inside its clip.
                canvas.drawColor(foregroundColor);
            }

            Resources resources = mResources;
            if (resources == null) {
                success = false;
            } else {
                final BitmapDrawable blurredDrawable = new BitmapDrawable(resources, bitmap);

                View view = mLayoutView;
                if (view != null) {
                    // Setting the background triggers another draw pass, and this count makes the
                    // draw listener skip one pass rather than blur again at once.
                    mFramesToSkip.set(1);
                    try {
                        view.setBackground(blurredDrawable);
                    } catch (Throwable ignore) {
                        ignore.printStackTrace();
                    }
                }
            }
        }
    }

    /** The colour under the blur, read at once; the screens chain these three setters. */
    public final Blurer backgroundColorRes(int colorRes) {
        mBackgroundColorRes = colorRes;
        readColors();
        return this;
    }

    /** The colour laid over the blurred picture. */
    public final Blurer foregroundColorRes(int colorRes) {
        mForegroundColorRes = colorRes;
        readColors();
        return this;
    }

    /** The plain colour the layout gets where blur is disabled (weak devices). */
    public final Blurer fallBackColorRes(int colorRes) {
        mFallBackColorRes = colorRes;
        return this;
    }

    /**
     * Colours can only be resolved once start() has supplied a context; until then the setters
     * just record resource ids. A zero id leaves the colour it guards unchanged.
     */
    public final void readColors() {
        Context context = mContext;
        if (context != null) {
            if (mBackgroundColorRes != 0) {
                mBackgroundColor = context.getResources().getColor(mBackgroundColorRes);
            }

            if (mForegroundColorRes != 0) {
                mForegroundColor = mContext.getResources().getColor(mForegroundColorRes);
            }
        }
    }

    public final void start(View imageView, View layoutView) {
        Assert.assertNotNull(imageView);
        Assert.assertNotNull(layoutView);

        // When blur is disabled, only the fallback colour is applied, and no views, context or
        // listener are kept.
        if (isDisabled()) {
            if (mFallBackColorRes != 0) {
                layoutView.setBackgroundResource(mFallBackColorRes);
            }
            return;
        }
        // stop() detaches the listener from any previously held image view before the new views
        // replace it.
        stop();

        mImageView = imageView;
        mLayoutView = layoutView;
        mResources = (mContext = imageView.getContext()).getResources();

        readColors();
        // The flag is set only by the scroll listener and never cleared, so after any scroll later
        // start() calls add no draw listener.
        if (!mIsObserverDisabled) {
            View iv = this.mImageView;
            if (iv != null) {
                iv.getViewTreeObserver().addOnDrawListener(mOnDrawListener);
            }
        }
        doBlur();
    }

    public final void stop() {
        // When blur is disabled and no image view is held, there is nothing to detach.
        if (isDisabled() && (mImageView == null)) {
            return;
        }
        View iv = mImageView;
        if (iv != null) {
            iv.getViewTreeObserver().removeOnDrawListener(mOnDrawListener);
        }
        mScreenshotCanvas = null;
        mImageView = null;
        mLayoutView = null;
        mSrcRect = null;
        mDstRect = null;
        mContext = null;
        mResources = null;
    }

    /**
     * One shared instance is used, so that removeOnDrawListener matches the listener that was
     * added.
     */
    public final BlurOnDrawListener mOnDrawListener = new BlurOnDrawListener(this);

    public boolean mIsObserverDisabled = false;

    /** The listener a screen adds to the list it blurs, so blur follows its scrolling. */
    public final RecyclerView.OnScrollListener getScrollListener() {
        return mScrollListener;
    }

    public final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            doBlur();
            // A scrolling list already drives doBlur, so the draw listener is detached and kept
            // from being added again.
            mIsObserverDisabled = true;
            if (mImageView != null) {
                mImageView.getViewTreeObserver().removeOnDrawListener(mOnDrawListener);
            }
        }
    };
}
