/*
 * Loads an image into an ImageView and cancels stale requests by tagging the view. setUrl writes
 * this request's integer tag and its URL onto the view; isCancelled compares both tags on every
 * later step, so a newer request or a clear on the same view makes this one drop out. processImage
 * scales and optionally blurs the bitmap on the calling thread. onTaskFinished and
 * onApplyHolderBitmap then move to the main thread, where recycleAndApply swaps the drawable and
 * reports each bitmap's use and release to ImageCache.
 */
package ru.valvonex.tools.imagefetcher;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import java.util.concurrent.atomic.AtomicInteger;

import ru.valvonex.utils.Assert;
import ru.valvonex.utils.BitmapUtils;
import ru.valvonex.utils.ThreadUtils;
import ru.valvonex.utils.Tracer;
import ru.valvonex.utils.ViewUtils;
import ru.valvonex.client.R;

public class ApplyImageToViewCallback extends ImageProcessorCallback {

    /**
     * Gives every instance a distinct Integer tag; the first one created is 1001.
     */
    public static final AtomicInteger TAGS_COUNTER = new AtomicInteger(1000);

    public static final Handler MAIN_THREAD_HANDLER = ThreadUtils.getMainThreadHandler();

    /**
     * Passes a null bitmap with the stop mark, which clears each view and cancels any request
     * still pending for it.
     */
    public static void clearBitmapAndRecycle(ImageView... imageViews) {
        for (ImageView holder : imageViews) {
            recycleAndApply(holder, null, true, null);
        }
    }

    // returns true if the new bitmap was set to the view
    public static boolean recycleAndApply(ImageView imageView, Bitmap newValue, boolean setStopMark, String url) {
        if (imageView == null) {
            Tracer.logCallStack("call recycle bitmap on null imageview");
            return false;
        }

        // A view whose URL tag starts with "solea" is never changed here.
        final Object stubTag = imageView.getTag(R.id.image_view_url_tag);
        if (stubTag instanceof String && ((String) stubTag).startsWith("solea")) {
            return false;
        }

        // Overwriting the plain tag with a string means no callback's mTag matches it any more, so
        // pending callbacks for the view report themselves cancelled.
        if (setStopMark) {
            final String mark = newValue == null ? "cleared" : "stopped";
            imageView.setTag(mark);
            imageView.setTag(R.id.image_view_url_tag, newValue == null ? "cleared" : url);
        }
        final Drawable oldDrawable = imageView.getDrawable();
        final Bitmap oldValue = oldDrawable instanceof BitmapDrawable ? ((BitmapDrawable) oldDrawable).getBitmap() : null;

        // Applying the same non-null bitmap a second time is a no-op that returns false.
        if (newValue != oldValue || newValue == null) {
            final boolean oldRecycled = oldValue != null && oldValue.isRecycled();
            final boolean newValueRecycled = newValue != null && newValue.isRecycled();

            if (newValueRecycled) {
                Assert.assertFalse(BitmapUtils.bmpTag(newValue), newValueRecycled);
            }

            boolean result = false;
            final boolean nullValues = newValue == null && oldValue == null;

            final ImageCache imageCache = ImageCache.getInstance();
            // A recycled new bitmap is never put into the view. When both the old and new values
            // are null there is nothing to do.
            if (!newValueRecycled && !nullValues) {
                // The key combines the view's identity hash and its id, so each view instance
                // keeps its own usage record in the cache.
                imageCache.notifyUsed(IMAGE_VIEW_OPERATION + System.identityHashCode(imageView) + "-id-" + imageView.getId(), newValue);
                imageView.setImageDrawable(newValue == null ? null : new BitmapDrawable(imageView.getResources(), newValue));
                result = true;
            }

            // The previous bitmap is released only after the view has stopped showing it.
            if (oldValue != null && !oldRecycled) {
                imageCache.notifyUnused(IMAGE_VIEW_OPERATION + System.identityHashCode(imageView) + "-id-" + imageView.getId(), oldValue);
            }
            return result;
        }

        return false;
    }

    private static final String IMAGE_VIEW_OPERATION = "in_image_view_";

    public ImageView mImageView;
    /**
     * The view tag that setUrl writes and isCancelled compares against.
     */
    public final Integer mTag = TAGS_COUNTER.incrementAndGet();
    public boolean mAnimationEnabled = true;
    /**
     * Used by applyBitmap to skip the fade for results that arrive within 30 ms.
     */
    public final long mRequestTimeMillis = System.currentTimeMillis();

    public int mWidth;
    public int mHeight;
    public int mBlurRadius;
    public String mCacheKey;

    public boolean mIsHolderApplied = false;

    /**
     * onLoadFailed asks for a retry after the first and second failures and gives up on the third:
     * 3→2 returns true, 2→1 returns true, 1→0 returns false.
     */
    public int mRetryCount = 3;

    public ApplyImageToViewCallback(ImageView imageView) {
        mImageView = imageView;
    }

    /** The blur applied to the loaded image (0: none); it also goes into the cache key. */
    public final void setBlurRadius(int blurRadius) {
        mBlurRadius = blurRadius;
    }

    @Override
    public final Bitmap processImage(Bitmap bitmap) {
        final ImageView imageView = mImageView;
        if (bitmap != null && imageView != null) {
            final Bitmap processedBitmap;
            final int newWidth = mWidth;
            // The height follows the bitmap's aspect ratio at the target width: with mWidth 300
            // and a 1200x800 bitmap, 300 × (800/1200) = 200.
            final int newHeight = (int) (newWidth * (bitmap.getHeight() / (float) bitmap.getWidth()));

            if (mBlurRadius > 0 && notNeedScaleDown(bitmap)) {
                // small enough already, blur is applied below
                processedBitmap = bitmap;
            } else {
                // scale down to the requested width keeping the aspect ratio
                processedBitmap = ImageUtils.scaleDown(bitmap, newWidth, newHeight);
            }

            if (mBlurRadius > 0) {
                return BitmapUtils.blurBitmap(imageView.getContext(), processedBitmap, mBlurRadius);
            } else {
                return processedBitmap;
            }
        }
        return null;
    }


    /**
     * True when the target size is unknown, or when either target dimension comes within 200 px of
     * the bitmap's; for example, width 900 against a 1000 px bitmap gives 900 >= 800.
     */
    public final boolean notNeedScaleDown(Bitmap bitmap) {
        return mWidth <= 0
                || mHeight <= 0
                || mWidth >= bitmap.getWidth() - 200
                || mHeight >= bitmap.getHeight() - 200;
    }

    public final void initSizes(int width, int height) {
        if (width > 0 && height > 0) {
            mWidth = width;
            mHeight = height;
            // The key becomes "WxH", and a blur adds "_blr_N": sizes 300 and 200 with blur 5 give
            // "300x200_blr_5". Without valid sizes the key is "blr_N" alone, or it stays as it
            // was.
            mCacheKey = mWidth + "x" + mHeight;
        }

        if (mBlurRadius > 0) {
            final String blur = "blr_" + mBlurRadius;
            mCacheKey = mCacheKey != null ? mCacheKey + "_" + blur : blur;
        }
    }

    @Override
    public String provideCacheKey() {
        // The key is built lazily. Sizes that were set take priority, then the view's current
        // size; a view not yet laid out reports 0, so the key can stay null.
        if(mCacheKey == null) {
            if (mWidth > 0 && mHeight > 0) {
                initSizes(mWidth, mHeight);
            } else if (mImageView != null) {
                try {
                    initSizes(mImageView.getWidth(), mImageView.getHeight());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return mCacheKey;
    }

    @Override
    public final void setUrl(String url) {
        mUrl = url;
        if (mImageView != null) {
            // Tagging the view with this request (and its url, which isCancelled reads) makes earlier
            // requests for the same view cancel.
            mImageView.setTag(mTag);
            mImageView.setTag(R.id.image_view_url_tag, url);
        }
    }

    @Override
    public final boolean isCancelled() {
        // The request is live only while both the view's tag and its URL tag still belong to it.
        // Once it is cancelled, the view reference is dropped, so every later call also returns
        // true.
        boolean res = true;
        if (mImageView != null && mTag.equals(mImageView.getTag())) {
            if (mUrl != null && mUrl.equals(mImageView.getTag(R.id.image_view_url_tag))) {
                res = false;
            }
        }
        if (res) {
            mImageView = null;
        }
        return res;
    }

    @Override
    public final boolean isBitmapReady(Bitmap bmp) {
        // Such a bitmap needs neither blurring nor scaling, so it can be used as it is.
        return mBlurRadius <= 0 && notNeedScaleDown(bmp);
    }

    @Override
    public void onTaskFinished(Bitmap bitmap, String error, boolean needDelay) {
        // applyBitmap decrements this counter, so the pair spans the hop to the main thread.
        ImageCacheChecker.of().incUseWaitTasks();
        if (ThreadUtils.isOnMainThread()) {
            applyBitmap(bitmap, needDelay);
        } else {
            final UsagesAfterThreadChangedAsserter.CheckPreconditions preconditions = UsagesAfterThreadChangedAsserter.EMPTY_CHECK_PRECONDITIONS;
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    preconditions.checkIfCurrentThreadChanged();
                    applyBitmap(bitmap, needDelay);
                }
            };
            // A delay of 0 queues the runnable on the main looper behind the messages already
            // waiting.
            MAIN_THREAD_HANDLER.postDelayed(runnable, 0);
        }
    }


    public final void applyBitmap(Bitmap bitmap, boolean needDelay) {
        ImageCacheChecker.of().decUseWaitTasks();
        final ImageView imageView = mImageView;
        // isCancelled can null mImageView, which is why the view was read into a local beforehand.
        if (!isCancelled()) {
            if (imageView != null && bitmap != null) {
                final boolean isVoid = imageView.getDrawable() == null;
                boolean success = recycleAndApply(imageView, bitmap, true, mUrl);

                if (success) {
                    final long time = System.currentTimeMillis() - mRequestTimeMillis;

                    // The fade plays only when the view was empty, no holder was shown, no delay
                    // was requested and the load took more than 30 ms.
                    if (isVoid && mAnimationEnabled && !needDelay && !mIsHolderApplied && time > 30) {
                        ViewUtils.fadeIn(imageView, 250, null, 0);
                    }
                    onImageApplied(needDelay, mIsHolderApplied);
                }
            }
        }

        // The bitmap's use for this operation is released whether or not it was applied, and
        // clearing the view reference makes the callback act only once.
        if (bitmap != null) {
            ImageCache.getInstance().notifyUnused("in_apply_image_view_operation", bitmap);
        }
        mImageView = null;
    }

    /**
     * Runs on the main thread once the loaded image is in the view; fromCache is the flag the
     * image came with (onTaskFinished's), holderApplied whether a holder stood in the view.
     * Subclasses show or mark what waited on the image.
     */
    protected void onImageApplied(boolean fromCache, boolean holderApplied) {
    }

    @Override
    public final void onApplyHolderBitmap(final Bitmap bitmap) {
        if (ThreadUtils.isOnMainThread()) {
            applyHolderBitmapSync(bitmap);
        } else {
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    applyHolderBitmapSync(bitmap);
                }
            };
            MAIN_THREAD_HANDLER.postDelayed(runnable, 0);
        }
    }

    public final void applyHolderBitmapSync(Bitmap bitmap) {
        if (!isCancelled()) {
            ImageView imageView = mImageView;
            if (imageView != null) {
                // No stop mark is set, so the view keeps this request's tags and the real image
                // can still replace the holder.
                recycleAndApply(imageView, bitmap, false, mUrl);
                // A shown holder suppresses the later fade-in and is passed on to onImageApplied.
                mIsHolderApplied = bitmap != null;
            }
        }

        if (bitmap != null) {
            ImageCacheChecker.of().decUseWaitTasks();
            ImageCache.getInstance().notifyUnused("in_apply_image_view_operation", bitmap);
        }
    }

    @Override
    public final boolean onLoadFailed(int errorCode) {
        Tracer.logCallStack("failed to load url " + mRetryCount + " " + mUrl);
        if (--mRetryCount > 0) {
            return true;
        } else {
            return false;
        }
    }


}
