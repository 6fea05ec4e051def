/*
 * Poster view that loads an image by URL through ImageFetcher, showing a progress loader until a
 * bitmap arrives, then draws it stretched to the view. On top of the bitmap it can draw a dimming
 * shadow and a top-right badge (blockbuster or subscription), followed by a watch-progress bar
 * along the bottom and a state-driven selector overlay. Width comes from the measure spec, and
 * height follows from the suggested minimum aspect ratio or, for promo items, a fixed 210:480
 * ratio. Setters such as setPlusBlock, setWatchTime and setIsHd only store state used at draw
 * time.
 */
package ru.valvonex.client.view.widget.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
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
import ru.valvonex.framework.image.ImageWorker;
import ru.valvonex.framework.model.value.ShortContentInfo;

/**
 * View для отображения постеров с загрузкой из сети
 */
public class AsyncImageViewLinear extends BaseAsyncImageView {
    /**
     * Static, so each badge bitmap is decoded once, on the first setPlusBlock that needs it, and
     * then shared by every instance.
     */
    private static Bitmap badgeSubscription = null;
    private static Bitmap badgeBlockbuster  = null;
    private boolean hasBlockbuster;
    private boolean showBadge;
    protected boolean mHD = false;
    /**
     * вид контента blockbuster или фильм;
     */
    protected boolean mIsBlockbusters = false;
    protected String hdText = "HD";
    protected int hdTextLength = 0;
    protected String textSubscr = null;
    protected String textByFor  = null;
    /**
     * Used with duration_minutes * 60 in the progress bar, so it is read as seconds watched; zero
     * hides the bar.
     */
    private   int    watch_time = 0;
    private   int    duration_minutes = 0;
    private int watchProgressBgColor;
    private int watchProgressColor;
    /**
     * Thickness in pixels of the watch-progress bar, read once from resources.
     */
    private final int watchHistoryHeight;

    /**
     * Requested decode size reported by getReqSize; zero for either means the view's own size is
     * used.
     */
    private int                                         mReqWidth;
    private int                                         mReqHeight;
    protected float                                     h          = 0;
    protected float                                     textSize   = 12;
    protected Rect                                      rectDest   = new Rect();
    protected Paint                                     paint      = new Paint();
    protected Paint paintText  = new Paint();
    /**
     * HD badge
     */
    protected Paint paintHD    = new Paint();
    private   ImageWorker.AsyncHelper                   async;
    private   Drawable                                  mSelectorDrawable;
    protected GradientDrawable                          mHDDrawable;
    protected Rect                                      rectBadge = new Rect();
    /**
     * When non-zero, measurement uses this width and a 210:480 ratio instead of the suggested
     * minimum size.
     */
    public int   promoW = 0;
    /**
     * When true, the poster is dimmed with semi-transparent black before badges and the bar are
     * drawn.
     */
    public boolean isShadow = false;

	public AsyncImageViewLinear(final Context context) {
        this(context, null);
	}

	public AsyncImageViewLinear(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mReqWidth = 0;
	    mReqHeight = 0;

        paintText.setColor(Color.WHITE);
        paintText.setAntiAlias(true);
        paintHD.setAntiAlias(true);
        paint.setFilterBitmap(true);
        // Both gradient colors are the same, so this is a flat semi-transparent black rectangle.
        mHDDrawable = new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[] { 0x88000000, 0x88000000 });
        mHDDrawable.setShape(GradientDrawable.RECTANGLE);


        watchHistoryHeight = context.getResources().getDimensionPixelSize(R.dimen.watch_history_line_height);
        textSubscr = context.getString(R.string.subscribe);
        textByFor = context.getString(R.string.by_for);
        hdTextLength = hdText.length();
        // загрузчик по умолчанию
        viewProgress = (ProgressBar) LayoutInflater.from(context).inflate(R.layout.loader_image, null);
        // The loader is added first and the image second, so in normal child order the image draws
        // above the loader.
        if (!isNeedShowProgress()) {
            viewProgress.setVisibility(View.GONE);
        }
        image = new Image(context);
        addView(viewProgress);
        addView(image);
        initializeDefaultValues();
        // Установить параметры для декодирования. Без параметров декодируется
        // изображение только
        // с минимальным размером достаточным для оптимального отображения
        final DisplayMetrics metrics = new DisplayMetrics();
        // The screen density is handed to the base class as the decoding density.
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(metrics);
        setInDensity(metrics.densityDpi);
        // The empty-bitmap state, with its loader visibility, is skipped in the layout editor
        // preview.
        if (!isInEditMode()) {
            setEmptyBitmap();
        }
        setCompressToRecommendedSize(false);
        watchProgressBgColor = context.getResources().getColor(R.color.watch_progress_bg_green);
        watchProgressColor = context.getResources().getColor(R.color.watch_progress_green);
    }

    /**
     * Установить постер к текущей кнопке
     *
     * @param imageUrl     адрес получения изображения
     * @param drawableId   идентификатор ресурса по умолчанию
     * @param contentInfo  описание видео
     */
    public void setUrl(final String imageUrl, final int drawableId, final ShortContentInfo contentInfo) {
        setUrl(imageUrl, drawableId);
    }

    /**
     * Установить постер к текущей кнопке
     *
     * @param imageUrl     адрес получения изображения
     * @param previewImage преобразованный адрес получения изображения
     * @param drawableId   идентификатор ресурса по умолчанию
     * @param contentInfo  описание видео
     */
    public void setUrl(final String imageUrl, final String previewImage, final int drawableId, final ShortContentInfo contentInfo) {
        setUrl(imageUrl, previewImage, drawableId);
    }

    /**
     * Установить постер к текущей кнопке
     *
     * @param imageUrl   адрес получения изображения
     * @param drawableId идентификатор ресурса по умолчанию
     * @param reqWidth   требуемая ширина
     * @param reqHeight  требуемая высота
     */
    public void setUrl(final String imageUrl, final int drawableId, final int reqWidth, final int reqHeight) {
        // Stores the requested size before loading so that getReqSize can report it to the loader.
        mReqWidth = reqWidth;
        mReqHeight = reqHeight;
        setUrl(imageUrl, drawableId);
    }

    public void setIsHd(final boolean hd) {
        mHD = hd;
    }

    /**
     * be carefull to use this method. if you want to set plus block always to all posters dont call reset block before
     */
    public void setPlusBlock(final boolean isBlockbuster) {
        // The badge stays on until resetPlusBlock is called. Only the badge bitmap that is
        // selected is decoded, and only if it is not cached yet.
        showBadge = true;
        hasBlockbuster = isBlockbuster;
        if(isBlockbuster){
            if (badgeBlockbuster == null) {
                badgeBlockbuster = BitmapFactory.decodeResource(getResources(), R.drawable.badge_blockbuster);
            }

        }else{
            if (badgeSubscription == null) {
                badgeSubscription = BitmapFactory.decodeResource(getResources(), R.drawable.ic_iviplus_poster);
            }
        }
    }

    public void resetPlusBlock(){
        showBadge = false;
    }

    public void setWatchTime(int watchTime, int runTime) {
        // Only the inner image is invalidated, which is enough because drawing happens in
        // imageOnDraw.
        watch_time = watchTime;
        duration_minutes = runTime;
        image.invalidate();
    }

    public void clearImage(){
        this.setImageDrawable(null);
    }

    @Override
    public void setUrl(String imageUrl, int drawableId) {
        setUrl(imageUrl, null, drawableId);
    }

    public void setUrl(String imageUrl, String previewImage, int drawableId) {
        // A load happens only when no bitmap is held, the URL is null or it differs from the
        // current one; the same URL with a bitmap already loaded is a no-op. An empty URL clears
        // the bitmap and shows the default, after first applying the default resource if it is
        // non-zero. Otherwise the old drawable is cleared and the fetch is queued with this view
        // as target.
        if ((bitmap == null) || (imageUrl == null) || (!imageUrl.equals(mUrl))) {
            mUrl = imageUrl;
            mDefaultResId = drawableId;
            if (TextUtils.isEmpty(mUrl) && (mDefaultResId != 0)) {
                setResId(mDefaultResId);
            }
            if (TextUtils.isEmpty(mUrl)) {
                bitmap = null;
                setDefaultImage();
            } else {
                setImageDrawable(null);
                ImageFetcher.getInstance().loadImage(mUrl, previewImage, this);
            }
        }
    }

    /**
     * получить Url загруженного документа
     *
     * @return Url
     */
    @Override
    public String getUrl() {
        return mUrl;
    }

    /**
     * Задать ресурс изображения по умолчанию
     *
     * @param bitmap ресурс
     */
    @Override
    public void setDefaultImageBitmap(Bitmap bitmap) {
        // Source code 2 makes setDefaultImage show this bitmap rather than nothing.
        mImageSource = 2;
        mDefaultBitmap = bitmap;
        setDefaultImage();
    }

    @Override
    protected void setDefaultImage() {
        // A loaded bitmap is never replaced by the default; only the empty state changes.
        if (bitmap == null) {
            switch (mImageSource) {
                case 2:
                    setImageBitmap(mDefaultBitmap);
                    break;
                default:
                    setImageDrawable(null);
                    break;
            }
        }

    }


    /**
     * Задать ресурс для отображения выделения.
     *
     * @param selectorId ресурс изображения выделения
     */
    public void setSelector(int selectorId) {
        mSelectorDrawable = getResources().getDrawable(selectorId);
        updateSelectorColor();
    }

    public void setWatchProgressColors(int bgColor, int progrColor){
        watchProgressBgColor = bgColor;
        watchProgressColor = progrColor;
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        updateSelectorColor();
    }

    private void updateSelectorColor() {
        final Drawable selector = mSelectorDrawable;
        // A stateful selector follows the view's drawable state, such as pressed or focused, and
        // the image is redrawn to show it.
        if ((selector != null) && selector.isStateful()) {
            selector.setState(getDrawableState());
            image.invalidate();
        }
    }

    protected void setEmptyBitmap() {
        // INVISIBLE rather than GONE keeps the loader's measured space when no progress is wanted.
        viewProgress.setVisibility(isNeedShowProgress() ? View.VISIBLE : View.INVISIBLE);
        invalidate();
        image.invalidate();
    }

    @Override
    protected void setImageBitmap(final Bitmap bm) {
        bitmap = bm;
        if (bitmap != null) {
            // Clearing the source rect makes drawBitmap use the whole bitmap.
            rect = null;
            viewProgress.setVisibility(View.INVISIBLE);
        } else {
            viewProgress.setVisibility(isNeedShowProgress() ? View.VISIBLE : View.INVISIBLE);
        }
        invalidate();
        image.invalidate();
    }

    @Override
    protected void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The bitmap and selector fill the whole view. rectBadge stores the four paddings as
        // offsets, not coordinates, and only its top and right are used in drawing.
        rectDest.set(0, 0, w, h);
        rectBadge.left = this.getPaddingLeft();
        rectBadge.top = this.getPaddingTop();
        rectBadge.right = this.getPaddingRight();
        rectBadge.bottom = this.getPaddingBottom();
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // The view takes exactly the image child's measured size; the loader is measured
        // separately with an upper bound.
        measureProgress();
        measureImage(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(image.getMeasuredWidth(), image.getMeasuredHeight());
    }

    private void measureProgress() {
        int pSizy = (int) getContext().getResources().getDimension(R.dimen.progress_loader_size);
        if (promoW != 0) {
            // Uses the previous pass's measured size: on the first pass both are 0, so a promo
            // view gets a zero-size loader.
            if (getMeasuredWidth() <= getMeasuredHeight()) {
                pSizy = 0;
            }
        }
        final int size = MeasureSpec.makeMeasureSpec(pSizy,
                MeasureSpec.AT_MOST);
        viewProgress.measure(size, size);
    }

    private void measureImage(int widthMeasureSpec, int heightMeasureSpec) {
        int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        if (promoW != 0) {
            width = resolveSize(promoW, widthMeasureSpec);
        }
        // Example: a suggested minimum of 160x240 gives a ratio of 1.5, so width 200 gives height
        // 300. With promoW set, width 480 gives height 210. A zero suggested width makes the ratio
        // NaN or infinite, and the cast then gives 0 or Integer.MAX_VALUE.
        float ratio = getSuggestedMinimumHeight() / (float) getSuggestedMinimumWidth();
        if (promoW != 0) {
            ratio = 210 / (float) 480;
        }
        int height = (int) (width * ratio);
        int widthSpecs = MeasureSpec.makeMeasureSpec(width,
                MeasureSpec.EXACTLY);
        int heightSpecs = MeasureSpec.makeMeasureSpec(height,
                MeasureSpec.EXACTLY);


        image.measure(widthSpecs, heightSpecs);
    }

    @Override
    protected void imageOnDraw(Canvas canvas, Typeface subscribeFont) {
        // Nothing, not even badge, bar or selector, is drawn without a live bitmap.
        if ((bitmap != null) && !bitmap.isRecycled() && (rectDest != null)) {
            canvas.drawBitmap(bitmap, rect, rectDest, paint);

            if (isShadow) {
                canvas.drawARGB(120, 0, 0, 0);
            }

            if (showBadge) {
                float x, y;
                Bitmap b;
                if (hasBlockbuster) {
                    b = badgeBlockbuster;
                } else {
                    b = badgeSubscription;
                }
                int bh = this.getHeight();
                int bw = this.getWidth();
                // Portrait: the badge side is width/4 and x = 3*size - paddingRight. With width
                // 200, size is 50 and x is 150 minus padding, so the badge ends near the right
                // edge. Landscape uses height/4 and places it at width - size - paddingRight. The
                // badge bitmap is scaled again on every draw.
                if (bh > bw) {
                    int size = this.getWidth() / 4;
                    b = Bitmap.createScaledBitmap(b, size, size, true);
                    x = 3 * size - rectBadge.right;
                    y = rectBadge.top;
                } else {
                    int size = this.getHeight() / 4;
                    b = Bitmap.createScaledBitmap(b, size, size, true);
                    x = this.getWidth() - size - rectBadge.right;
                    y = rectBadge.top;
                }
                Paint paint = new Paint();
                canvas.drawBitmap(b, x, y, paint);
            }

            // Example: outer width 300, watch_time 1800 and duration 60 give 300 * 1800 / 3600 =
            // 150 filled pixels; a time past the duration is clamped to the full width.
            if (watch_time != 0 && duration_minutes != 0){
                int bh = this.getHeight();
                int bw = this.getWidth();
                Rect outer = new Rect();
                Rect inner = new Rect();
                Paint outerP = new Paint();
                outerP.setColor(watchProgressBgColor);
                Paint innerP = new Paint();
                innerP.setColor(watchProgressColor);

                outer.top = bh - watchHistoryHeight - this.getPaddingBottom();
                outer.bottom = bh - this.getPaddingBottom();
                outer.right = bw - this.getPaddingRight();
                outer.left = 0 + this.getPaddingLeft();

                inner.top = outer.top;
                inner.bottom = outer.bottom;
                inner.left = outer.left;
                int innerWidth = (int) (outer.width() * (float)watch_time / (duration_minutes * 60));
                innerWidth = Math.min(outer.width(), innerWidth);
                inner.right = inner.left + innerWidth;

                canvas.drawRect(outer, outerP);
                canvas.drawRect(inner, innerP);
            }

            // The selector is drawn last so that its highlight covers the poster, badge and bar.
            if (mSelectorDrawable != null) {
                mSelectorDrawable.setBounds(rectDest.left, rectDest.top, rectDest.right, rectDest.bottom);
                mSelectorDrawable.draw(canvas);
            }

        }
    }

    @Override
    public void setAsyncHelper(ImageWorker.AsyncHelper drawable) {
        async = drawable;
    }

    @Override
    public ImageWorker.AsyncHelper getAsyncHelper() {
        return async;
    }

    @Override
    public Point getReqSize() {
            // Both requested dimensions must be positive; otherwise the current view size is
            // reported, which is 0x0 before layout.
            return mReqWidth > 0 && mReqHeight > 0 ? new Point(mReqWidth, mReqHeight) : new Point(getWidth(), getHeight());
    }
}
