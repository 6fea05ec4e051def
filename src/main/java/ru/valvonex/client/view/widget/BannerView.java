/*
 * Shows an advertising banner image fetched over HTTP and sends a click request when it is tapped.
 * A caller picks a placement with init, which stores the type and the random number used in URLs,
 * sets the background and click handler, and starts a thread that runs loadImage. loadImage builds
 * the image URL from the per-type phone or tablet tables plus mRnd, downloads and decodes the
 * image, and posts the bitmap to setImageBimap on the view's queue. Listeners hear of empty
 * images, failures and accepted bitmaps. Measuring and the destination rectangle keep the bitmap's
 * aspect ratio at full width, except for the start-screen type, which fills the view.
 */
package ru.valvonex.client.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Random;

import ru.valvonex.client.R;
import ru.valvonex.framework.model.ClickTask;
import ru.valvonex.framework.model.api.BaseRequester;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;
import ru.valvonex.framework.utils.SingleCookieStore;

public class BannerView extends AsyncImageView implements View.OnClickListener {
    /**
     * Log tag passed to L.eTag when a load throws.
     */
    public static final String BANNER_TAG = "Banner";

    /**
     * For TYPE_STARTSCREEN, getClickUrl uses the two click templates here instead of the table
     * entries; mRnd is appended after the trailing rnd=.
     */
    public static final String TEST_BANNER_PHONE_URL = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=17&pz=0&rnd=";
    public static final String TEST_BANNER_PHONE_CLICK_URL = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=17&pz=0&rnd=";
    public static final String TEST_BANNER_TABLET_URL = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=17&pz=0&rnd=";
    public static final String TEST_BANNER_TABLET_CLICK_URL = ": http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=17&pz=0&rnd=";
    /**
     * Marks a placeholder response: if the path of connection.getURL() read after the response
     * contains this text, loadImage reports onEmptyImage instead of decoding.
     */
    private static final String EMPTY_IMAGE_PATH = "0.gif";
    /**
     * Connect timeout in milliseconds, set only for start-screen loads; other types keep the
     * connection's default timeout.
     */
    private static final int STARTSCREEN_TIMEOUT = 1000;
    /**
     * Pixel count of the SCALED_IMAGE_WIDTH by SCALED_IMAGE_HEIGHT thumbnail (10 x 10 = 100);
     * setImageBitmap divides each colour channel sum by it to get an average.
     */
    private static final int SCALED_IMAGE_SIZE = 100;
    /**
     * setImageBitmap ignores bitmaps narrower than MIN_IMAGE_WIDTH or shorter than
     * MIN_IMAGE_HEIGHT.
     */
    private static final int MIN_IMAGE_WIDTH = 10;
    private static final int SCALED_IMAGE_WIDTH = 10;
    private static final int MIN_IMAGE_HEIGHT = 10;
    private static final int SCALED_IMAGE_HEIGHT = 10;
    private static final Random RANDOM = new Random();
    /**
     * Placement codes, each an index into the four URL tables and BACK_RES, so they must stay
     * within 0..COUNT_TYPES-1.
     */
    public static final int TYPE_STARTSCREEN = 0;


    public static final int TYPE_CATALOG = 1;

    public static final int TYPE_PROMO = 2;

    public static final int TYPE_CARTOON = 3;

    public static final int TYPE_SPONSOR = 4;

    public static final int TYPE_MAIN_MENU = 5;

    public static final int TYPE_CONTENT_MENU = 6;

    public static final int TYPE_CONTENT = 7;

    public static final int TYPE_BRANDING = 8;

    /**
     * Length of every per-type table; a new type needs an index below this value and entries in
     * the tables below.
     */
    public static final int COUNT_TYPES = 9;

    /**
     * Per-type URL templates indexed by TYPE_*. No entry is set for TYPE_BRANDING, so its image
     * slot stays null and getImageUrl returns an empty string, which makes loadImage skip the
     * request.
     */
    public static final String[] URL_IMAGE_PHONE = new String[COUNT_TYPES];
    public static final String[] URL_IMAGE_TABLET = new String[COUNT_TYPES];
    public static final String[] URL_CLICK_PHONE = new String[COUNT_TYPES];
    public static final String[] URL_CLICK_TABLET = new String[COUNT_TYPES];

    /**
     * Background drawable per type; 0 means none, and init calls setBackgroundResource only for
     * non-zero entries.
     */
    public static final int[] BACK_RES = new int[COUNT_TYPES];

    static {
        BACK_RES[TYPE_STARTSCREEN] = 0;
        BACK_RES[TYPE_CATALOG] = 0;
        BACK_RES[TYPE_PROMO] = R.drawable.banner_promo_back;
        BACK_RES[TYPE_CARTOON] = 0;
        BACK_RES[TYPE_SPONSOR] = R.drawable.banner_promo_back;
        BACK_RES[TYPE_MAIN_MENU] = 0;
        BACK_RES[TYPE_CONTENT_MENU] = 0;
        BACK_RES[TYPE_CONTENT] = 0;
        BACK_RES[TYPE_BRANDING] = 0;

        URL_IMAGE_PHONE[TYPE_STARTSCREEN] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=8&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_CATALOG] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=24&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_PROMO] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=25&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_CARTOON] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=26&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_SPONSOR] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=13&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_MAIN_MENU] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=34&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_CONTENT_MENU] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=40&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_CONTENT] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=38&pz=0&rnd=";

        URL_IMAGE_TABLET[TYPE_STARTSCREEN] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=23&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_CATALOG] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=24&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_PROMO] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=25&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_CARTOON] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=26&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_SPONSOR] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=13&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_MAIN_MENU] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=34&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_CONTENT_MENU] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=40&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_CONTENT] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=38&pz=0&rnd=";

        URL_CLICK_PHONE[TYPE_STARTSCREEN] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=8&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_CATALOG] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=24&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_PROMO] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=25&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_CARTOON] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=26&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_SPONSOR] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=13&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_MAIN_MENU] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=34&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_CONTENT_MENU] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=40&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_CONTENT] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidtelephone&bt=38&pz=0&rnd=";

        URL_CLICK_TABLET[TYPE_STARTSCREEN] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=23&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_CATALOG] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=24&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_PROMO] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=25&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_CARTOON] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=26&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_SPONSOR] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=13&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_MAIN_MENU] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=34&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_CONTENT_MENU] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=40&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_CONTENT] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=YOUR_ADRIVER_SID&sz=androidplanshet&bt=38&pz=0&rnd=";
    }

    public static final String TEST_BANNER_URL = "http://thumbs.video-service.example/file5.cdn.example/contents/1/f/b4af9fe6c7d1a349df4b410b7c4cf2.jpg";
    public static final String TEST_BANNER_CLICK_URL = "http://www.video-service.example/";

    /**
     * Random number in 0..999999999 appended to every ad URL; init replaces it with a non-zero rnd
     * argument and returns the value in use.
     */
    private int mRnd = RANDOM.nextInt(1000000000);
    /**
     * -1 until init runs; getImageUrl and getClickUrl index the tables with it, so init has to set
     * a valid type before loading or clicking.
     */
    protected int mType = -1;
    /**
     * Average colour of a promo banner, computed in setImageBitmap; 0 for every other type and
     * before a bitmap is accepted.
     */
    private int mImageMainColor = 0;

    private OnOpenUrlListener mOnOpenUrlListener = null;
    private OnLoadListener mOnLoadListener = null;
    private OnLoadImageListener mOnLoadImageListener = null;

    /**
     * Asked on each click; returning false stops the click request, and with no listener the
     * request is sent for every type except the start screen.
     */
    public interface OnOpenUrlListener {
        public boolean onOpenUrl();
    }
    public interface OnLoadListener {
        public void onLoad();
    }

    /**
     * Both methods are called on the loader thread, not the UI thread: onEmptyImage for a
     * placeholder path or an undecodable body, onLoadTimeout for any exception thrown during the
     * request.
     */
    public interface OnLoadImageListener {
        public void onEmptyImage();
        public void onLoadTimeout();
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BannerView(Context context) {
        super(context);
    }

    @Override
    protected boolean isNeedShowProgress() {
        return false;
    }

    /**
     * Chooses the tablet or phone template by device class and appends mRnd; a null or empty
     * template yields "" so no request is made. Example: mRnd = 42 with TYPE_CATALOG on a phone
     * gives the catalog template ending in rnd=42.
     */
    protected String getImageUrl(int type) {
        return BaseUtils.isTablet() ? (TextUtils.isEmpty(URL_IMAGE_TABLET[type]) ? "" : URL_IMAGE_TABLET[type] + mRnd) : (TextUtils.isEmpty(URL_IMAGE_PHONE[type]) ? "" : URL_IMAGE_PHONE[type] + mRnd);
    }

    public int getImageMainColor() {
        return mImageMainColor;
    }


    /**
     * Built like getImageUrl, but the start-screen type takes the TEST_* click templates rather
     * than its table entries.
     */
    protected String getClickUrl(int type) {
        return BaseUtils.isTablet() ? (type == TYPE_STARTSCREEN ? TEST_BANNER_TABLET_CLICK_URL + mRnd : URL_CLICK_TABLET[type] + mRnd)
                : (type == TYPE_STARTSCREEN ? TEST_BANNER_PHONE_CLICK_URL + mRnd : URL_CLICK_PHONE[type] + mRnd);

    }

    public void setOnOpenUrlListener(OnOpenUrlListener listener) {
        mOnOpenUrlListener = listener;
    }

    public void setOnLoadListener(OnLoadListener listener) {
        mOnLoadListener = listener;
    }

    public void setOnLoadImageListener(OnLoadImageListener listener) {
        mOnLoadImageListener = listener;
    }

    /**
     * Runs on the banner_load thread started by init. Success is reported only through the posted
     * bitmap; a non-200 status ends the method with no callback, any exception is logged and
     * reported as onLoadTimeout, and the connection is disconnected in every case.
     */
    private void loadImage() {
        HttpURLConnection connection = null;
        try {
            String image = getImageUrl(mType);
            if (!TextUtils.isEmpty(image)) {
                URL url = new URL(null, image);
                connection = (HttpURLConnection) url.openConnection();
                connection.setInstanceFollowRedirects(true);
                connection.setRequestProperty("Referer", "http://video-service.example/");
                connection.setRequestProperty("User-Agent", BaseConstants.USER_AGENT_FOR_ADV);
                if (mType == TYPE_STARTSCREEN) {
                    connection.setConnectTimeout(STARTSCREEN_TIMEOUT);
                }
                // Optional debug hook; preConnection runs before connect and is paired with
                // postConnection in the inner finally block.
                if (BaseRequester.sStethoLogger != null) {
                    BaseRequester.sStethoLogger.preConnection(connection, image);
                }
                connection.connect();
                // Cookies are processed for the request URL right after connect, before the status
                // code is read.
                SingleCookieStore.getInstance().processCookies(url);
                if (HttpURLConnection.HTTP_OK == connection.getResponseCode()) {
                    final InputStream input = connection.getInputStream();
                    try {
                        if (isEmptyImage(connection.getURL().getPath())) {
                            if (mOnLoadImageListener != null) {
                                mOnLoadImageListener.onEmptyImage();
                            }
                        } else {

                            final Bitmap bitmap = BitmapFactory.decodeStream(input);

                            if (bitmap != null) {
                                // Decoding stays on the loader thread; only the view update is
                                // posted.
                                post(new Runnable() {
                                    @Override
                                    public void run() {
                                        setImageBimap(bitmap);
                                    }
                                });
                            } else {
                                if (mOnLoadImageListener != null) {
                                    mOnLoadImageListener.onEmptyImage();
                                }
                            }
                        }
                    } finally {
                        // The stream is closed whether decoding succeeded or not, and errors while
                        // closing are ignored.
                        try {
                            if (BaseRequester.sStethoLogger != null) {
                                BaseRequester.sStethoLogger.postConnection(connection);
                            }
                            input.close();
                        } catch (IOException ignore) {
                        }
                    }
                }
            }

        } catch (Exception e) {
            L.eTag(BANNER_TAG, e);
            if (mOnLoadImageListener != null) {
                mOnLoadImageListener.onLoadTimeout();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static boolean isEmptyImage(String path) {
        return path.contains(EMPTY_IMAGE_PATH);
    }

    /**
     * Has to run before the banner can load or handle clicks: stores the type, adopts rnd unless
     * it is 0, makes the view clickable, applies the type's background, installs this view as its
     * click listener and starts loading on a new thread. Example: init(TYPE_PROMO, 0) keeps the
     * generated mRnd and returns it.
     */
    public int init(int type, int rnd) {
        mType = type;
        if (rnd != 0) {
            mRnd = rnd;
        }
        setClickable(true);
        if (BACK_RES[mType] != 0) {
            setBackgroundResource(BACK_RES[mType]);
        }
        setOnClickListener(this);

        new Thread("banner_load") {
            @Override
            public void run() {
                loadImage();
            };
        }.start();

        return mRnd;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (mType == TYPE_STARTSCREEN) {
            rectDest.left = 0;
            rectDest.top = 0;
            rectDest.right = w;
            rectDest.bottom = h;
        } else {
            float bitmapHeight;
            float bitmapWidth;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmapHeight = bitmap.getHeight();
                bitmapWidth = bitmap.getWidth();
            } else {
                bitmapHeight = getSuggestedMinimumHeight();
                bitmapWidth = getSuggestedMinimumWidth();
            }
            // If bitmapWidth is 0, the float division gives Infinity or NaN, which the int cast
            // turns into Integer.MAX_VALUE or 0.
            int rectH = (int) (w * bitmapHeight / bitmapWidth);
            rectDest.left = 0;
            rectDest.top = 0;
            rectDest.right = w;
            rectDest.bottom = rectH;

        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;
        if (mType == TYPE_STARTSCREEN) {
            width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);
            setMeasuredDimension(width, height);
        } else {
            float bitmapHeight;
            float bitmapWidth;
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmapHeight = bitmap.getHeight();
                bitmapWidth = bitmap.getWidth();
            } else {
                bitmapHeight = getSuggestedMinimumHeight();
                bitmapWidth = getSuggestedMinimumWidth();
                }
            width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            height = resolveSize((int) (width * bitmapHeight / bitmapWidth), heightMeasureSpec);
            setMeasuredDimension(width, height);

            width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            image.measure(width, height);
        }

        width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        image.measure(width, height);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != null && !bm.isRecycled() && bm.getHeight() >= MIN_IMAGE_HEIGHT && bm.getWidth() >= MIN_IMAGE_WIDTH) {

            if (mType == TYPE_PROMO) {
                // Averaging a 10 x 10 downscale estimates the image's mean colour with only 100
                // getPixel calls. Each channel sum is at most 100 * 255 = 25500, so it fits in an
                // int, and dividing by 100 gives 0..255. Alpha is not read.
                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm, SCALED_IMAGE_WIDTH, SCALED_IMAGE_HEIGHT, true);

                int r = 0;
                int g = 0;
                int b = 0;

                for (int i = 0; i < SCALED_IMAGE_WIDTH; i++) {
                    for (int j = 0; j < SCALED_IMAGE_HEIGHT; j++) {
                        int clr = scaledBitmap.getPixel(i, j);
                        r += (clr >> 16) & 0xFF;
                        g += (clr >> 8) & 0xFF;
                        b += clr & 0xFF;
                    }
                }

                mImageMainColor = Color.rgb(r / SCALED_IMAGE_SIZE, g / SCALED_IMAGE_SIZE, b / SCALED_IMAGE_SIZE);
            } else {
                mImageMainColor = 0;
            }

            super.setImageBitmap(bm);

            int w = getWidth();
            int h = getHeight();
            // Recomputes rectDest for the new bitmap's aspect ratio at the current size, because
            // the view's size may not change and onSizeChanged would then not run. requestLayout
            // then reruns onMeasure with the new ratio.
            onSizeChanged(w, h, w, h);

            requestLayout();

            // onLoad fires only if the inherited bitmap field is non-null after
            // super.setImageBitmap.
            if (bitmap != null) {
                if (mOnLoadListener != null) {
                    mOnLoadListener.onLoad();
                }
            }
        }
    }

    /**
     * True once a bitmap is set; onTouchEvent ignores touches until then.
     */
    public boolean isShow() {
        return bitmap != null;
    }

    @Override
    public void onClick(View v) {
        // A null listener counts as consent. The start-screen banner never sends a click request,
        // whatever the listener returns.
        if (mOnOpenUrlListener == null || mOnOpenUrlListener.onOpenUrl()) {
            if (mType != TYPE_STARTSCREEN) {
                new ClickTask(getContext(), getClickUrl(mType))
                        .execute();
            }
        }
    }

    /**
     * Checks only the Y coordinate against the height less the vertical scroll; X is not checked.
     */
    public boolean contains(MotionEvent event) {
        return event.getY() < getHeight() - getScrollY();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches below the visible banner, touches before an image exists and touches on the
        // sponsor type are not passed to super.onTouchEvent, so the click listener set in init
        // does not fire for them.
        return contains(event) && isShow() && mType != TYPE_SPONSOR && super.onTouchEvent(event);
    }
}
