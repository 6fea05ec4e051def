/*
 * Shows a watermark bitmap fetched through ImageFetcher, with the view acting as its own fetch
 * callback. It hides itself when the loaded image does not match the current watermark or when the
 * display time runs out. A caller sets mWatermark and mWatermarkFile and then calls show(). The
 * bitmap comes back in onImageLoadingEnded, which posts its work to the view's queue before
 * touching the image. mWatermarkSize may be completed during measuring when only one of its sides
 * was given.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

import ru.valvonex.models.content.Watermark;
import ru.valvonex.models.files.ContentFile;
import ru.valvonex.tools.imagefetcher.ImageFetcher;
import ru.valvonex.tools.imagefetcher.ImageFetcherCallback;

public class WatermarkImageView extends AppCompatImageView implements ImageFetcherCallback {
    /**
     * Shared sentinel. onMeasure compares against it by reference, so this instance is never
     * written to.
     */
    public static final Point EMPTY_SIZE = new Point(0, 0);

    private String mUrl;
    public Watermark mWatermark;
    public ContentFile mWatermarkFile;
    public Point mWatermarkSize = EMPTY_SIZE;
    /**
     * Kept as a single instance so removeCallbacks can cancel a pending hide before a new one is
     * scheduled.
     */
    private final Runnable mHideRunnable = () -> updateWatermark(null);


    public WatermarkImageView(Context context) {
        super(context);
    }

    public WatermarkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WatermarkImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeaurseSpec) {
        super.onMeasure(widthMeasureSpec, heightMeaurseSpec);
        final int width = getMeasuredWidth();
        final int height = getMeasuredHeight();

        // Fills in the missing side only when one side is positive and equals the measured size,
        // the other side is zero or less, and the other measured side is positive. For example,
        // (300, 0) measured at 300x200 becomes (300, 200).
        if (mWatermarkSize != EMPTY_SIZE
                && ((mWatermarkSize.x > 0 && mWatermarkSize.x == width && mWatermarkSize.y <= 0 && height > 0)
                || (mWatermarkSize.y > 0 && mWatermarkSize.y == height && mWatermarkSize.x <= 0 && width > 0))) {

            mWatermarkSize.x = width;
            mWatermarkSize.y = height;
        }
    }

    public Watermark getWatermark() {
        return mWatermark;
    }

    /**
     * Does nothing until mWatermarkFile is set. The result arrives later, in onImageLoadingEnded.
     */
    public final void show() {
        if (mWatermarkFile != null) {
            ImageFetcher.getInstance().loadImage(mWatermarkFile.url, this);
        }
    }

    /**
     * Loads started by this view are never treated as cancelled.
     */
    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final void onApplyHolderBitmap(Bitmap holderBitmap) {

    }

    @Override
    public final void onImageLoadingEnded(final Bitmap bitmap, final String imageUrl, boolean isFromMemoryCache) {

        // Posting moves the update onto the view's message queue, so the bitmap is set on the UI
        // thread whichever thread the fetcher reported from.
        post(() -> {
            // A result whose URL differs from the current watermark's first file hides the view.
            if (mWatermarkFile != null && TextUtils.equals(mWatermark.files[0].url, imageUrl)) {
                removeCallbacks(mHideRunnable);
                updateWatermark(bitmap);
                if (mWatermark != null && mWatermark.duration > 0) {
                    // duration is in seconds: a value of 5 schedules the hide 5000 ms later.
                    postDelayed(mHideRunnable, mWatermark.duration * 1000L);
                }
            } else {
                updateWatermark(null);
            }
        });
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
    public final boolean onLoadFailed(int code) {
        return false;
    }

    /**
     * A null bitmap clears the image and removes the view from layout with GONE.
     */
    final void updateWatermark(Bitmap bitmap) {
        if (bitmap != null) {
            setImageBitmap(bitmap);
            setVisibility(VISIBLE);
        } else {
            setImageBitmap(null);
            setVisibility(GONE);
        }
    }
}
