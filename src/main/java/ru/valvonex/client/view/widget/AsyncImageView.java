/*
 * Shows an image fetched by URL, with a progress loader shown while there is no bitmap, and draws
 * extra layers over the picture. The constructor adds the loader child first and the Image child
 * second. setUrl either starts a load through ImageFetcher with this view as the target, or falls
 * back to a default resource or bitmap. setImageBitmap stores the result and toggles the loader.
 * Drawing happens in imageOnDraw: the bitmap is stretched over rectDest, then a corner badge, a
 * watch-progress line and a stateful selector are painted on top in that order. The badge is drawn
 * only after setPlusBlock, and the line only after setWatchTime with two non-zero values.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import ru.valvonex.client.R;
import ru.valvonex.framework.image.BaseAsyncImageView;
import ru.valvonex.framework.image.ImageFetcher;

public class AsyncImageView extends BaseAsyncImageView {

    protected boolean mHD = false;
    protected boolean mIsBlockbusters = false;
    /**
     * Seconds watched, compared against duration_minutes converted to seconds when the progress
     * line is drawn; zero in either field hides the line.
     */
    private int watch_time = 0;
    private int duration_minutes = 0;

    private int mReqWidth = 0;
    private int mReqHeight = 0;

    protected final String hdText = "HD";
    protected int hdTextLength = 0;
    protected float h = 0;
    protected float textSize = 12;//размер текста HD
    protected final Rect rectDest = new Rect();
    protected final Paint paint = new Paint();
    protected final Paint paintText = new Paint();
    protected final Paint paintHD = new Paint();
    protected final Rect rectBadge = new Rect();
    public final int promoW = 0;
    public final boolean isShadow = false;
    protected final GradientDrawable mHDDrawable;

    private boolean showBadge;
    private boolean hasBlockbuster;
    /**
     * Shared by every instance and decoded lazily on the first setPlusBlock that needs it, so the
     * resource is decoded at most once per process while the field stays set.
     */
    private static Bitmap badgeBlockbuster = null;
    private static Bitmap badgeSubscription = null;
    protected String textSubscr = null;
    protected String textByFor = null;
    private Drawable mSelectorDrawable;
    /**
     * Thickness in pixels of the watch-progress line, read once from resources.
     */
    private final int watchHistoryHeight;
    private int watchProgressBgColor;
    private int watchProgressColor;

    public AsyncImageView(final Context context) {
        this(context, null);
    }

    public AsyncImageView(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        paintText.setColor(Color.WHITE);
        paintText.setAntiAlias(true);

        paintHD.setAntiAlias(true);

        paint.setFilterBitmap(true);

        // Built here although nothing in this view draws it; subclasses reach it through the
        // protected field.
        mHDDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] {-0x78000000, -0x78000000});
        mHDDrawable.setShape(GradientDrawable.RECTANGLE);

        watchHistoryHeight = context.getResources().getDimensionPixelSize(R.dimen.watch_history_line_height);

        textSubscr = context.getString(R.string.subscribe);

        textByFor = context.getString(R.string.by_for);

        hdTextLength = hdText.length();

        // progress
        viewProgress = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.loader_image, null);
        // When the base class says no progress is wanted, the loader starts GONE so it takes no
        // space until setImageBitmap or setEmptyBitmap switches it.
        if (!isNeedShowProgress()) {
            viewProgress.setVisibility(GONE);
        }
        image = new BaseAsyncImageView.Image(context);
        // Children are added loader first, image second, so the image is drawn above the loader.
        addView(viewProgress);
        addView(image);

        initializeDefaultValues();

        final DisplayMetrics dm = new DisplayMetrics();
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // Tells the base class the screen density so decoded bitmaps can be scaled to it.
        setInDensity(dm.densityDpi);

        // The layout editor has no real image pipeline, so the empty-state setup runs only on a
        // device.
        if (!isInEditMode()) {
            setEmptyBitmap();
        }

        watchProgressBgColor = context.getResources().getColor(R.color.watch_progress_bg_green);
        watchProgressColor = context.getResources().getColor(R.color.watch_progress_green);
    }

    /**
     * Keeps the requested size before delegating to the two-argument setUrl, which does the actual
     * load.
     */
    public void setUrl(final String url, final int defaultImage, final int reqWidth, final int reqHeight) {
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;
        setUrl(url, defaultImage);
    }

    public void setIsHd(final boolean isHD) {
        mHD = isHD;
    }

    /**
     * Marks the badge as visible and picks which shared bitmap it uses, decoding that bitmap on
     * first use; resetPlusBlock hides it again without freeing anything.
     */
    public void setPlusBlock(final boolean hasBlockbuster) {
        showBadge = true;
        this.hasBlockbuster = hasBlockbuster;
        if (hasBlockbuster) {
            if (badgeBlockbuster == null) {
                badgeBlockbuster = BitmapFactory.decodeResource(getResources(), R.drawable.badge_blockbuster);
            }
        } else {
            if (badgeSubscription == null) {
                badgeSubscription = BitmapFactory.decodeResource(getResources(), R.drawable.ic_iviplus_poster);
            }
        }
    }

    public void resetPlusBlock() {
        showBadge = false;
    }

    /**
     * Only the Image child is invalidated, because that child's drawing path renders the progress
     * line.
     */
    public void setWatchTime(final int watch_time, final int duration_minutes) {
        this.watch_time = watch_time;
        this.duration_minutes = duration_minutes;
        image.invalidate();
    }

    public void clearImage() {
        setImageBimap(null);
    }

    @Override
    public void setUrl(final String url, final int defaultResId) {
        // Skips reloading when the same non-null URL is set again while a bitmap is already shown;
        // a null URL or a missing bitmap always goes through.
        if ((null == bitmap)
                || (null == url)
                || !url.equals(mUrl)) {
            mUrl = url;
            mDefaultResId = defaultResId;

            // An empty URL with a non-zero default resource shows that resource. An empty URL
            // without one clears the bitmap and falls back to any default bitmap.
            if (TextUtils.isEmpty(mUrl)
                    && (0 != mDefaultResId)) {
                setResId(mDefaultResId);
            } else if (TextUtils.isEmpty(mUrl)) {
                bitmap = null;
                setDefaultImage();
            } else {
                // The old bitmap is cleared before the fetch starts, so a recycled view does not
                // show the previous picture while the new one loads.
                setImageBimap(null);
                ImageFetcher.getInstance().loadImage(mUrl, this);
            }
        }
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public void setDefaultImageBitmap(final Bitmap bitmap) {
        // Sets the source value that setDefaultImage checks, so the stored bitmap is used whenever
        // no real image is present.
        mImageSource = 2;
        mDefaultBitmap = bitmap;
        setDefaultImage();
    }

    @Override
    protected void setDefaultImage() {
        // A loaded image always wins; defaults apply only while bitmap is null.
        if (bitmap == null) {
            switch (mImageSource) {
                case 2:
                    setImageBitmap(mDefaultBitmap);
                    break;
                default:
                    setImageBimap(null);
                    break;
            }
        }
    }

    public void setSelector(final int selectorId) {
        mSelectorDrawable = getResources().getDrawable(selectorId);
        updateSelectorColor();
    }

    /**
     * Takes effect on the next draw, since nothing is invalidated here.
     */
    public void setWatchProgressColors(final int progressBgColor, final int progressColor) {
        watchProgressBgColor = progressBgColor;
        watchProgressColor = progressColor;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateSelectorColor();
    }

    private void updateSelectorColor() {
        final Drawable d = mSelectorDrawable;
        if (d != null) {
            // A non-stateful selector looks the same in every state, so only a stateful one needs
            // the new state and a redraw.
            if (d.isStateful()) {
                d.setState(getDrawableState());
                image.invalidate();
            }
        }
    }

    protected void setEmptyBitmap() {

        viewProgress.setVisibility(isNeedShowProgress() ? VISIBLE : INVISIBLE);
        invalidate();
        image.invalidate();
    }

    @Override
    protected void setImageBitmap(final Bitmap bm) {
        bitmap = bm;
        if (null != bitmap) {
            // A null source rect makes drawBitmap use the whole bitmap.
            rect = null;

            viewProgress.setVisibility(INVISIBLE);
        } else {
            // With no bitmap the loader reappears, unless the base class disables progress, in
            // which case it stays invisible but keeps its space.
            viewProgress.setVisibility(isNeedShowProgress() ? VISIBLE : INVISIBLE);
        }

        invalidate();
        image.invalidate();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Destination for the stretched bitmap and the selector, covering the full new size.
        rectDest.set(0, 0, w, h);
        // rectBadge holds the four paddings, not coordinates; imageOnDraw reads right and top as
        // insets.
        rectBadge.left = getPaddingLeft();
        rectBadge.top = getPaddingTop();
        rectBadge.right = getPaddingRight();
        rectBadge.bottom = getPaddingBottom();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        measureProgress();
        measureImage(widthMeasureSpec, heightMeasureSpec);
        // This view takes exactly the Image child's size, so the aspect rule in measureImage
        // decides the final size.
        setMeasuredDimension(image.getMeasuredWidth(), image.getMeasuredHeight());
    }

    private void measureProgress() {
        final int progressSize = (int) getContext().getResources().getDimension(R.dimen.progress_loader_size);
        // The same AT_MOST spec serves both axes, capping the loader at a square of the configured
        // size.
        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(progressSize, MeasureSpec.AT_MOST);
        viewProgress.measure(childWidthMeasureSpec, childWidthMeasureSpec);
    }

    private void measureImage(final int widthMeasureSpec, final int heightMeasureSpec) {
        // Width follows the parent spec, and height keeps the suggested minimum aspect ratio: a
        // minimum of 100x150 and a resolved width of 200 gives a height of 300.
        final int layoutWidth = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        final float imageProportion = ((float) getSuggestedMinimumHeight()) / getSuggestedMinimumWidth();
        final int layoutHeight = (int) (layoutWidth * imageProportion);

        final int childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(layoutWidth, MeasureSpec.EXACTLY);
        final int childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(layoutHeight, MeasureSpec.EXACTLY);
        image.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

    @Override
    protected void imageOnDraw(final Canvas canvas, final Typeface typeface) {
        // A recycled bitmap cannot be drawn, so it is treated like no image at all.
        if ((null != bitmap)
                && !bitmap.isRecycled()) {
            if (rectDest != null) {
                canvas.drawBitmap(bitmap, rect, rectDest, paint);
                if (showBadge) {
                    final int heightMiniImage = getHeight();
                    final int widthMiniImage = getWidth();
                    Bitmap preparedBadge = hasBlockbuster ? badgeBlockbuster : badgeSubscription;

                    int left;
                    int top;
                    // The badge is a quarter of the shorter side. In portrait, 200x300 gives a
                    // size of 50 at left 150 minus the right padding. In landscape, 300x200 gives
                    // a size of 50 at left 250 minus the right padding.
                    if (heightMiniImage > widthMiniImage) {
                        int badgeSize = getWidth() / 4;
                        // Scales on every draw, because the view size can change after the shared
                        // bitmap was decoded.
                        preparedBadge = Bitmap.createScaledBitmap(preparedBadge, badgeSize, badgeSize, true);
                        left = (badgeSize * 3) - rectBadge.right;
                        top = rectBadge.top;
                    } else {
                        int badgeSize = getHeight() / 4;
                        preparedBadge = Bitmap.createScaledBitmap(preparedBadge, badgeSize, badgeSize, true);
                        left = getWidth() - badgeSize - rectBadge.right;
                        top = rectBadge.top;
                    }
                    Paint paint = new Paint();
                    canvas.drawBitmap(preparedBadge, left, top, paint);
                }
                if (0 != watch_time && 0 != duration_minutes) {
                    final int heightMiniImage = getHeight();
                    final int widthMiniImage = getWidth();

                    final Rect greenRectBg = new Rect();
                    final Rect greenRect = new Rect();
                    final Paint greenPaintBg = new Paint();
                    greenPaintBg.setColor(watchProgressBgColor);
                    final Paint greenPaint = new Paint();
                    greenPaint.setColor(watchProgressColor);
                    final int lineHeight = watchHistoryHeight;

                    // The line sits at the bottom inside the paddings, spanning the padded width,
                    // with the grey-green background drawn first and the filled part over it.
                    greenRectBg.top = heightMiniImage - lineHeight - getPaddingBottom();
                    greenRectBg.bottom = heightMiniImage - getPaddingBottom();
                    greenRectBg.right = widthMiniImage - getPaddingRight();
                    greenRectBg.left = getPaddingLeft();

                    greenRect.top = greenRectBg.top;
                    greenRect.bottom = greenRectBg.bottom;
                    greenRect.left = greenRectBg.left;
                    // watch_time is in seconds, duration in minutes
                    int progress = (int) ((float) greenRectBg.width() * watch_time / (duration_minutes * 60));
                    // Clamped so a watch time longer than the duration fills the bar and no more.
                    progress = Math.min(greenRectBg.width(), progress);
                    greenRect.right = greenRect.left + (progress);

                    canvas.drawRect(greenRectBg, greenPaintBg);
                    canvas.drawRect(greenRect, greenPaint);
                }
                // The selector is drawn last so its pressed or focused look covers the image,
                // badge and progress line.
                if (null != mSelectorDrawable) {
                    mSelectorDrawable.setBounds(rectDest.left, rectDest.top, rectDest.right, rectDest.bottom);
                    mSelectorDrawable.draw(canvas);
                }
            }
        }
    }
}
