/*
 * Shows one image fetched by URL through ImageFetcher, receiving the result as its
 * ImageFetcherCallback. Drawing is delegated: dispatchDraw draws the inner Image child and, when
 * visible, the progress bar, and Image.onDraw hands the canvas to the subclass's imageOnDraw.
 * setUrl picks a resource fallback, a default bitmap or a network load. The callbacks apply a
 * loaded bitmap only while its URL still equals mUrl, fading it in when nothing was shown before.
 * image and viewProgress must be set by the subclass before setUrl or drawing, since they are
 * dereferenced directly. The URL and default resource id survive recreation and are reloaded
 * through setUrl.
 */
package ru.valvonex.framework.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import ru.valvonex.framework.image.callbacks.ImageFetcherCallback;

public abstract class BaseAsyncImageView extends LinearLayout implements ImageFetcherCallback {

    // Используется битмап, переданный в setDefaultImageBitmap
    protected static final int IMAGE_SOURCE_BITMAP = 2;

    protected static final int IMAGE_SOURCE_UNKNOWN = -1;
    protected String mUrl;
    protected ProgressBar viewProgress;
    protected Image image;
    protected boolean mPaused;
    protected Bitmap mDefaultBitmap;
    protected Bitmap bitmap;
    protected Drawable mDrawable;
    /**
     * Zero means no fallback resource; setUrl and onImageLoadingFailed use a non-zero value.
     */
    protected int mDefaultResId = 0;
    protected int mImageSource;
    protected Rect rect = new Rect();
    protected BitmapFactory.Options mOptions;

    public BaseAsyncImageView(Context context) {
        super(context);
    }

    public BaseAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @TargetApi(11)
    public BaseAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setImageBimap(Bitmap imageBimap) {
        setImageBitmap(imageBimap);
    }

    /**
     * Resets to no default-image source, so setDefaultImage shows nothing until
     * setDefaultImageBitmap is called.
     */
    protected void initializeDefaultValues() {
        mImageSource = IMAGE_SOURCE_UNKNOWN;
        mPaused = false;
    }

    /**
     * Загрузка картинки из ресурсов
     *
     * @param resId resource id
     */
    public void setResId(int resId) {
        // The decoded bitmap is shown at once, whatever the current mUrl.
        setImageBimap(BitmapFactory.decodeResource(getResources(), resId));
    }

    public void setUrl(String url, int defImageRes) {
        // Work is skipped only when a bitmap is already shown and the same non-null URL is asked
        // for again. For example, setUrl("a", r) after "a" has loaded does nothing, while a null
        // URL is always processed.
        if (bitmap == null || url == null || !url.equals(mUrl)) {
            mUrl = url;
            mDefaultResId = defImageRes;
            if (TextUtils.isEmpty(mUrl) && mDefaultResId != 0) {
                setResId(mDefaultResId);
            } else if (TextUtils.isEmpty(mUrl)) {
                // bitmap is cleared first because setDefaultImage acts only when no bitmap is set.
                bitmap = null;
                setDefaultImage();
            } else {
                // Clearing before loadImage matters: a memory-cache hit calls onImageLoadingEnded
                // right away inside loadImage, and clearing afterwards would wipe it.
                setImageBimap(null);
                ImageFetcher.getInstance().loadImage(mUrl, this);
            }
        }
    }

    /**
     * The default bitmap is shown now only if no loaded bitmap is present; otherwise it is kept
     * for a later setDefaultImage.
     */
    public void setDefaultImageBitmap(Bitmap bm) {
        mImageSource = IMAGE_SOURCE_BITMAP;
        mDefaultBitmap = bm;
        setDefaultImage();
    }

    protected void setDefaultImage() {
        if (bitmap == null) {
            final int imageSource = mImageSource;
            switch (imageSource) {
                case IMAGE_SOURCE_BITMAP:
                    setImageBitmap(mDefaultBitmap);
                    break;
            }
        }
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    public Bitmap getBitmap() {
        // Assumes mDrawable, when set, is a BitmapDrawable; null gives null.
        return mDrawable == null ? null : ((BitmapDrawable) mDrawable).getBitmap();
    }

    public void setOptions(BitmapFactory.Options options) {
        mOptions = options;
    }

    @Override
    public void onImageLoadingEnded(Bitmap loadedImage, String imageUrl, boolean fromMemCache) {
        // A result whose URL no longer equals mUrl belongs to an older request and is dropped.
        if (mUrl != null && mUrl.equals(imageUrl)) {
            // Fade-in runs only for a network or disk result shown in an empty view; memory-cache
            // hits and replacements of a shown bitmap are set directly.
            if (fromMemCache || bitmap != null) {
                setImageBimap(loadedImage);
            } else {
                fadeIn(loadedImage);
            }
        }
    }

    @Override
    public void onImageLoadingFailed(Throwable throwable) {
        // Without a default resource id a failure changes nothing, leaving whatever setUrl showed.
        if (mDefaultResId != 0) {
            setResId(mDefaultResId);
        }
    }

    public void fadeIn(Bitmap newImage) {
        image.fadeIn(newImage);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Only the image child and a visible progress bar are drawn; other children are not.
        drawChild(canvas, image, getDrawingTime());
        if (viewProgress.getVisibility() == VISIBLE) {
            drawChild(canvas, viewProgress, getDrawingTime());
        }
    }

    public String getUrl() {
        return mUrl;
    }

    /**
     * A non-null bitmap hides the progress bar and nulls rect. A null bitmap shows the progress
     * bar only if isNeedShowProgress allows it. Both views are invalidated because the picture is
     * drawn in Image.onDraw.
     */
    protected void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        if (bitmap != null) {
            rect = null;
            viewProgress.setVisibility(INVISIBLE);
        } else {
            viewProgress.setVisibility(isNeedShowProgress() ? VISIBLE : INVISIBLE);
        }
        invalidate();
        image.invalidate();
    }

    protected boolean isNeedShowProgress() {
        return false;
    }

    public void setInDensity(int density) {
        if (mOptions == null) {
            mOptions = new BitmapFactory.Options();
            mOptions.inDither = true;
            mOptions.inScaled = true;
        }
        // Decoding with these options scales from the given density to the screen density, e.g.
        // density 160 on a 320 dpi screen gives a 2x bitmap.
        mOptions.inTargetDensity = this.getContext().getResources().getDisplayMetrics().densityDpi;
        mOptions.inDensity = density;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        ss.url = mUrl;
        ss.res = mDefaultResId;
        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the SavedState built by onSaveInstanceState; setUrl then restarts the load for
        // the saved URL.
        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setUrl(ss.url, ss.res);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (changed) {
            // Centres each child. Example: a 200x100 view and a 50x20 child give left 100-25=75
            // and top 50-10=40. Children are placed only when the bounds changed.
            final int _h = (b - t) / 2;
            final int _w = (r - l) / 2;
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                final int _hv = _h - v.getMeasuredHeight() / 2;
                final int _wv = _w - v.getMeasuredWidth() / 2;
                v.layout(_wv, _hv, _wv + v.getMeasuredWidth(), _hv + v.getMeasuredHeight());
            }
        }
    }

    protected abstract void imageOnDraw(Canvas canvas, Typeface boldTypeFace);

    public class Image extends View {
        public static final int FADE_ANIMATION_DURATION = 200;
        private final Animation mAnim;
        Typeface mBoldTypeFace = Typeface.create(Typeface.DEFAULT, Typeface.BOLD);
        private final Runnable mClearRun;

        public Image(Context context) {
            super(context);
            mAnim = new AlphaAnimation(0f, 1f);
            mAnim.setDuration(FADE_ANIMATION_DURATION);
            mAnim.setInterpolator(new AccelerateInterpolator());
            mClearRun = new Runnable() {
                @Override
                public void run() {
                    clearAnimation();
                }
            };
        }

        /**
         * Sets the bitmap through the outer view, runs a 200 ms alpha 0-to-1 animation, then
         * clears it after the same delay so the view does not keep the finished animation.
         */
        public void fadeIn(Bitmap newImage) {
            setImageBimap(newImage);
            startAnimation(mAnim);
            postDelayed(mClearRun, FADE_ANIMATION_DURATION);
        }

        @Override
        public void onDraw(Canvas canvas) {
            imageOnDraw(canvas, mBoldTypeFace);
        }
    }

    /**
     * Fields are written and read in the same order, url then res; changing one side alone breaks
     * restoring.
     */
    protected static class SavedState extends BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        String url;
        int res;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            url = in.readString();
            res = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(url);
            out.writeInt(res);
        }
    }
}
