/*
 * Vertical LinearLayout that can draw three image strips along its left, bottom and right edges
 * behind its children. setUrls stores the three URLs and starts a chain of loads through the
 * ImageFetcher singleton. Loads run one at a time: left, then bottom, then right. Each result
 * arrives in onImageLoadingEnded, which stores it and starts the next slot. Only after the right
 * image arrives does drawBorders turn on, and dispatchDraw then scales each bitmap into its strip.
 * A null or empty URL, or a result for an outdated URL, stops the chain with the borders off.
 */
package ru.valvonex.client.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import ru.valvonex.client.R;
import ru.valvonex.framework.image.ImageFetcher;
import ru.valvonex.framework.image.ImageWorker;

public class LinearList extends LinearLayout implements
        ImageFetcher.ImageFetcherCallback {

    /**
     * These three constants are the slot keys used by every get/set helper and by
     * currentTypeLoading.
     */
    public static final int TYPE_IMG_LEFT = 0;
    public static final int TYPE_IMG_RIGHT = 1;
    public static final int TYPE_IMG_BOTTOM = 2;

    /**
     * Decoding options that the image fetcher reads through getOptions.
     */
    private BitmapFactory.Options mOptions;
    /**
     * Static, so it is shared by every instance; each init overwrites it with the dimension from
     * resources.
     */
    private static int borderSize = 0;
    static Paint paint = new Paint();

    private Bitmap imgLeft;
    private Bitmap imgBottom;
    private Bitmap imgRight;

    private String urlLeft;
    private String urlBottom;
    private String urlRight;

    private boolean drawBorders = false;

    /**
     * Holds the slot whose load is pending. It is set to -1 when the load's result is taken, and
     * getImgUrl returns null for -1, so later callbacks match no slot.
     */
    private int currentTypeLoading;

    @SuppressLint("NewApi")
    public LinearList(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public LinearList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinearList(Context context) {
        super(context);
        init(context);
    }

    /**
     * Creates the options once, with inTargetDensity set to the display's dpi; each later call
     * only changes inDensity. Example: with inDensity 160 and a target of 320, BitmapFactory
     * scales a 100 px wide image to 200 px.
     */
    public void setInDensity(int density) {
        if (mOptions == null) {
            mOptions = new BitmapFactory.Options();
            mOptions.inDither = true;
            mOptions.inScaled = true;
            mOptions.inTargetDensity = getContext().getResources().getDisplayMetrics().densityDpi;
        }
        mOptions.inDensity = density;
    }

    private void init(Context context) {
        this.setOrientation(VERTICAL);
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // The display's own dpi is used here, so source and target density match and no scaling
        // happens until setInDensity gets another value.
        setInDensity(dm.densityDpi);
        borderSize = (int) context.getResources().getDimension(R.dimen.linear_list_border_size);
    }

    /**
     * set border images, loaded by url
     */
    public void setUrls(String left, String bottom, String right) {
        // If any URL changed, all three bitmaps are dropped and border drawing stops, so images
        // for old URLs are never drawn next to new ones.
        if (!TextUtils.equals(urlLeft, left) || !TextUtils.equals(urlBottom, bottom)
                || !TextUtils.equals(urlRight, right)) {
            drawBorders = false;
            imgLeft = null;
            imgBottom = null;
            imgRight = null;
        }
        urlLeft = left;
        urlBottom = bottom;
        urlRight = right;
        // Only the left slot is started here; setImgBitmap carries the chain on to the next slots.
        setUrl(urlLeft, TYPE_IMG_LEFT);
    }


    private void setUrl(String url, int type) {
        if (url != null && url.length() > 0) {
        }

        Bitmap mBitmap = getImgBitmap(type);
        String mUrl = getImgUrl(type);
        this.invalidate();
        // Callers pass the slot's own stored URL, so url equals mUrl here. A load therefore starts
        // when the slot has no bitmap yet or the URL is null.
        if (mBitmap == null || (url == null || !url.equals(mUrl))) {
            setImgUrl(url, type);
            if (TextUtils.isEmpty(mUrl)) {
                // A null or empty URL stores a null bitmap, which ends the chain without enabling
                // borders.
                setImgBitmap(null, type);
            } else {
                // The slot is recorded before the fetch, so the callback knows where the result
                // belongs.
                currentTypeLoading = type;
                ImageFetcher.getInstance().load(mUrl, this);
            }
        }
    }

    private void setImgBitmap(Bitmap mUrl, int type) {
        // A non-null bitmap advances the chain: left to bottom, bottom to right, and right to
        // enableBorders. A null bitmap stops it.
        switch (type) {
            case TYPE_IMG_LEFT:
                imgLeft = mUrl;
                if (mUrl != null) setUrl(urlBottom, TYPE_IMG_BOTTOM);
                break;
            case TYPE_IMG_BOTTOM:
                imgBottom = mUrl;
                if (mUrl != null) setUrl(urlRight, TYPE_IMG_RIGHT);
                break;
            case TYPE_IMG_RIGHT:
                imgRight = mUrl;
                if (mUrl != null) enableBorders();
                break;

        }

    }

    private void enableBorders() {
        this.drawBorders = true;
        // Invalidates so dispatchDraw runs again with the borders now on.
        this.invalidate();
    }


    private Bitmap getImgBitmap(int type) {
        Bitmap mUrl = null;
        switch (type) {
            case TYPE_IMG_LEFT:
                mUrl = imgLeft;
                break;
            case TYPE_IMG_BOTTOM:
                mUrl = imgBottom;
                break;
            case TYPE_IMG_RIGHT:
                mUrl = imgRight;
                break;

        }
        return mUrl;
    }

    private void setImgUrl(String url, int type) {
        switch (type) {
            case TYPE_IMG_LEFT:
                urlLeft = url;
                break;
            case TYPE_IMG_BOTTOM:
                urlBottom = url;
                break;
            case TYPE_IMG_RIGHT:
                urlRight = url;
                break;

        }

    }

    private String getImgUrl(int type) {

        String mUrl = null;
        switch (type) {
            case TYPE_IMG_LEFT:
                mUrl = urlLeft;
                break;
            case TYPE_IMG_BOTTOM:
                mUrl = urlBottom;
                break;
            case TYPE_IMG_RIGHT:
                mUrl = urlRight;
                break;

        }
        return mUrl;
    }


    @Override
    public void addView(View child) {
        // Null children are ignored. Others are added with MATCH_PARENT width and WRAP_CONTENT
        // height.
        if (child != null)
            addView(child, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {

        // drawBorders is set only after the right bitmap arrives at the end of the
        // left-bottom-right chain. Example: a 400x300 view with borderSize 10 gets left
        // (0,0,10,300), bottom (0,290,400,300) and right (390,0,400,300).
        if (drawBorders) {
            Rect src;
            Rect dst;

            src = new Rect(0, 0, imgLeft.getWidth(), imgLeft.getHeight());
            dst = new Rect(0, 0, borderSize, this.getHeight());
            canvas.drawBitmap(imgLeft, src, dst, null);

            src = new Rect(0, 0, imgBottom.getWidth(), imgBottom.getHeight());
            dst = new Rect(0, this.getHeight() - borderSize, this.getWidth(), this.getHeight());
            canvas.drawBitmap(imgBottom, src, dst, null);

            src = new Rect(0, 0, imgRight.getWidth(), imgRight.getHeight());
            dst = new Rect(this.getWidth() - borderSize, 0, this.getWidth(), this.getHeight());
            canvas.drawBitmap(imgRight, src, dst, null);

        }

        // Children are drawn after the borders, so they paint over them.
        super.dispatchDraw(canvas);
    }

    @Override
    public void onImageLoadingEnded(BitmapDrawable bitmap, String url, boolean fromMemCache) {
        // The result is taken only if its URL matches the slot that is loading; results for
        // earlier URLs are dropped.
        if (getImgUrl(currentTypeLoading) != null && getImgUrl(currentTypeLoading).equals(url)) {
            Bitmap img = bitmap.getBitmap();
            int type = currentTypeLoading;
            // The slot is cleared before setImgBitmap, because that call may start the next load
            // and set currentTypeLoading again; clearing afterwards would erase that.
            currentTypeLoading = -1;
            setImgBitmap(img, type);
        }
    }

    /**
     * Helper that the image fetcher sets and reads back through the callback interface.
     */
    private ImageWorker.AsyncHelper async;

    @Override
    public void setAsyncHelper(ImageWorker.AsyncHelper async) {
        this.async = async;
    }

    @Override
    public ImageWorker.AsyncHelper getAsyncHelper() {
        return async;
    }

    @Override
    public BitmapFactory.Options getOptions() {
        return mOptions;
    }

    @Override
    public Point getReqSize() {
        return null;
    }

    @Override
    public boolean compressToRecommendedSize() {
        return false;
    }

    @Override
    public void onImageLoadingFailed(Throwable t) {
    }
}
