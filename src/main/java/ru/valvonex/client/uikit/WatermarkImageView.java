/*
 * Shows a watermark image over the player. setWatermark keeps the first media file of the
 * Watermark and may size the view to a square. It then loads the bitmap from the memory cache for
 * local files, or through ImageFetcher otherwise. onImageLoadingEnded shows the bitmap only when
 * its URL matches the current file, and it arms a timer that hides the view after the watermark's
 * duration. pause and resume carry the remaining display time across, using mStartShowTime and
 * mDurationMillis. All view changes are posted to the view's thread.
 */
package ru.valvonex.client.uikit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import ru.valvonex.client.utils.PosterUtils;
import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.files.MediaFile;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.ImageFetcherCallback;
import ru.valvonex.utils.ArrayUtils;

public class WatermarkImageView extends AppCompatImageView implements ImageFetcherCallback {

    /**
     * This is a shared sentinel compared by identity. onMeasure only writes into sizes that
     * setWatermark created, so the constant itself is never changed.
     */
    public static final Point EMPTY_SIZE = new Point(0, 0);

    public String mUrl;

    public float mScale;
    public long mStartShowTime; /*milliseconds*/
    /**
     * A value of -1 means no hide timer. Otherwise it holds the milliseconds left before the
     * watermark hides.
     */
    public long mDurationMillis = -1;
    public boolean mPaused = false;

    public Watermark mWatermark;
    public MediaFile mWatermarkFile;

    public final Runnable mUpdateWatermarkRunnable = new Runnable() {
        @Override
        public void run() {
            // Passing a null bitmap clears the image and hides the view.
            updateWatermark(null);
        }
    };
    public Point mWatermarkSize = EMPTY_SIZE;

    public WatermarkImageView(Context context) {
        super(context);
    }

    public WatermarkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WatermarkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();
        if (mWatermarkSize != EMPTY_SIZE) {
            // When only one side was requested and it matches the measured size, the other side is
            // filled in from the measure. For example, a request of (120, 0) measured at 120x45
            // becomes (120, 45).
            if ((mWatermarkSize.x > 0 && mWatermarkSize.x == width && mWatermarkSize.y <= 0 && height > 0)
                    || (mWatermarkSize.y > 0 && mWatermarkSize.y == height && mWatermarkSize.x <= 0 && width > 0)) {

                mWatermarkSize.x = width;
                mWatermarkSize.y = height;
            }
        }
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public final boolean isCancelled() {
        // Loads for this view are never cancelled through the callback.
        return false;
    }

    @Override
    public final void onImageLoadingEnded(Bitmap bitmap, String url, boolean loadedFromCache) {
        post(() -> {
            // Only the bitmap of the current watermark file is shown; any other hides the view.
            if (mWatermarkFile != null && TextUtils.equals(mWatermarkFile.url + PosterUtils.getImageCompressionLevel(true), url)) {
                // The pending hide is dropped first, so an earlier watermark's timer cannot hide
                // the new bitmap.
                removeCallbacks(mUpdateWatermarkRunnable);
                mDurationMillis = -1;
                updateWatermark(bitmap);
                if (mWatermark.duration > 0) {
                    // Duration is in seconds: the remaining time that pause and resume count down.
                    mDurationMillis = mWatermark.duration * 1000L;
                    mStartShowTime = System.currentTimeMillis();
                    postDelayed(mUpdateWatermarkRunnable, mDurationMillis);
                }
            } else {
                updateWatermark(null);
            }
        });
    }

    @Override
    public final boolean onLoadFailed(int status) {
        return false;
    }

    @Override
    public final void onApplyHolderBitmap(Bitmap bitmap) {

    }

    public Watermark getWatermark() {
        return mWatermark;
    }

    public final void pause() {
        mPaused = true;
        // The time shown since the last start is subtracted from what remains. For example, a 10 s
        // watermark paused after 4,000 ms keeps 6,000 ms.
        mDurationMillis -= System.currentTimeMillis() - mStartShowTime;
        removeCallbacks(mUpdateWatermarkRunnable);
        setVisibility(View.GONE);
    }

    public final void resume() {
        mPaused = false;
        // With time remaining, the view shows again and hides after that remainder. Otherwise it
        // is shown only if it still has an image.
        if (mDurationMillis >= 0) {
            mStartShowTime = System.currentTimeMillis();
            setVisibility(View.VISIBLE);
            postDelayed(mUpdateWatermarkRunnable, mDurationMillis);
        } else if (getDrawable() != null) {
            setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the watermark at the size its layout gives the view: no size is requested, as the
     * video panel does with 0, 0, 0f.
     */
    public final void setWatermark(Watermark watermark) {
        setWatermark(watermark, 0, 0, 0f);
    }

    public final void setWatermark(Watermark watermark, int width, int height, float scale) {
        // Only the first file of watermark.files is used. A null watermark or an empty file list
        // clears the state and hides nothing yet.
        MediaFile mediaFile = getMediaFile(watermark);
        if (mediaFile != null) {
            mScale = scale;
            mWatermark = watermark;
            mWatermarkFile = mediaFile;
            mWatermarkSize = new Point(width, height);
        } else {
            mWatermark = null;
            mWatermarkFile = null;
            mWatermarkSize = EMPTY_SIZE;
        }

        // The square side is the smaller scaled dimension. For example, 200x100 at scale 0.5 gives
        // min(100, 50) = 50. The one-argument overload passes zeros, so the layout is left as is.
        final int requestSize = Math.min((int) (mScale * width), (int) (mScale * height));
        if (requestSize > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    final ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = params.width = requestSize;
                    setLayoutParams(params);
                }
            });
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (mWatermarkFile != null) {
                    if (mWatermarkFile.isLocal) {
                        // A cache miss yields a null bitmap, which hides the view. The URL is
                        // built as in the remote branch so the match in onImageLoadingEnded
                        // succeeds.
                        Bitmap bitmap = ImageFetcher.getInstance().mImageCache.getFromMemCache(mWatermarkFile.cachePath);
                        onImageLoadingEnded(bitmap, mWatermarkFile.url + PosterUtils.getImageCompressionLevel(true), true);
                    } else {
                        // The compression suffix must be the same one that onImageLoadingEnded
                        // appends when it checks the URL.
                        final String url = mWatermarkFile.url + PosterUtils.getImageCompressionLevel(true);
                        ImageFetcher.getInstance().loadImage(url, WatermarkImageView.this);
                    }
                }
            }
        });
    }

    private static MediaFile getMediaFile(Watermark watermark) {
        final MediaFile[] mediaFiles = watermark != null && !ArrayUtils.isEmpty(watermark.files)
                ? watermark.files : null;
        return mediaFiles != null ? mediaFiles[0] : null;
    }

    public final void updateWatermark(Bitmap bitmap) {
        if (bitmap != null) {
            setImageBitmap(bitmap);
            setVisibility(View.VISIBLE);
        } else {
            setImageBitmap(null);
            setVisibility(View.GONE);
        }
    }

}
