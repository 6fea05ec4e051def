/*
 * Shows an advertising banner image. Its image and click-tracking URLs are chosen by banner type
 * and device class, and each has a per-view random number appended. init stores the type, sets the
 * background and click listener, and starts a thread running loadImage. loadImage fetches and
 * decodes the image, keeps a host cookie in preferences and posts the bitmap to the UI thread.
 * setImageBitmap then drives onSizeChanged and a relayout, and onMeasure and onSizeChanged size
 * the view and the destination rectangle from the bitmap's aspect ratio. A click runs
 * BannerClickTask, which requests the click URL and captures the first redirect that leaves its
 * host.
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

import com.zendevia.asyncmvp.core.PreferencesManager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.util.Random;

import org.apache.http.HttpResponse;
import org.apache.http.ProtocolException;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.client.DefaultRedirectHandler;
import org.apache.http.protocol.HttpContext;

import ru.valvonex.client.R;
import ru.valvonex.client.model.AdClickTask;
import ru.valvonex.client.utils.BuildConfiguration;
import ru.valvonex.client.utils.Constants;
import ru.valvonex.client.view.widget.images.AsyncImageViewLinear;
import ru.valvonex.client.view.widget.images.loader.RecyclingBitmapDrawable;
import ru.valvonex.framework.utils.BaseConstants;
import ru.valvonex.framework.utils.BaseUtils;
import ru.valvonex.framework.utils.L;

public class BunnerView extends AsyncImageViewLinear implements View.OnClickListener {
    public static final String BANNER_TAG = "Banner";
    /**
     * Type ids index every per-type array below, so a valid type lies in 0 to COUNT_TYPES - 1, and
     * COUNT_TYPES sizes those arrays.
     */
    public static final int    TYPE_STARTSCREEN= 0;
    public static final int    TYPE_CATALOG    = 1;
    public static final int    TYPE_PROMO      = 2;
    public static final int    TYPE_CARTOON    = 3;
    public static final int    TYPE_SPONSOR    = 4;
    public static final int    TYPE_MAIN_MENU  = 5;
    public static final int    TYPE_CONTENT_MENU = 6;
    public static final int    TYPE_CONTENT    = 7;
    public static final int    TYPE_BRANDING   = 8;
    public static final int    COUNT_TYPES     = 9;

    public static final String  TEST_BANNER_URL= "http://thumbs.video-site.example/contents/1/f/b4af9fe6c7d1a349df4b410b7c4cf2.jpg";
    public static final String  TEST_BANNER_CLICK_URL= "http://www.video-site.example/";
    /**
     * These replace the per-type tables for the start screen: the image URLs only when
     * BuildConfiguration.emulateStartscreenUrl is set, the click URLs always.
     */
    public static final String  TEST_BANNER_PHONE_URL = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=17&pz=0&rnd=";
    public static final String  TEST_BANNER_PHONE_CLICK_URL = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=17&pz=0&rnd=";
    public static final String  TEST_BANNER_TABLET_URL = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=17&pz=0&rnd=";
    public static final String  TEST_BANNER_TABLET_CLICK_URL = ": http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=17&pz=0&rnd=";
    /**
     * Any loaded image whose URL path contains this name is reported through onEmptyImage.
     */
    private static final String EMPTY_IMAGE_PATH = "0.gif";

    /**
     * The random value is appended to an entry at request time. Slots left unset, such as
     * TYPE_BRANDING, stay null, which getImageUrl turns into an empty string so no image is
     * loaded.
     */
    public static final String[] URL_IMAGE_PHONE = new String[COUNT_TYPES];
    public static final String[] URL_IMAGE_TABLET = new String[COUNT_TYPES];

    public static final String[]     URL_CLICK_PHONE = new String[COUNT_TYPES];
    public static final String[]     URL_CLICK_TABLET = new String[COUNT_TYPES];

    /**
     * A zero entry means init leaves the background untouched; only promo and sponsor get a
     * drawable.
     */
    public static final int[] BACK_RES = new int[COUNT_TYPES];
    static {
        BACK_RES[TYPE_STARTSCREEN]  = 0;
        BACK_RES[TYPE_CATALOG]      = 0;
        BACK_RES[TYPE_PROMO]        = R.drawable.banner_promo_back;
        BACK_RES[TYPE_CARTOON]      = 0;
        BACK_RES[TYPE_SPONSOR]      = R.drawable.banner_promo_back;
        BACK_RES[TYPE_CONTENT]      = 0;
        BACK_RES[TYPE_CONTENT_MENU] = 0;
        BACK_RES[TYPE_MAIN_MENU]    = 0;
        BACK_RES[TYPE_BRANDING]     = 0;
    }
    static {
        URL_IMAGE_PHONE[TYPE_STARTSCREEN]  = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=8&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_CATALOG]      = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=24&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_PROMO]        = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=25&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_CARTOON]      = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=26&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_SPONSOR]      = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=13&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_MAIN_MENU]    = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=34&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_CONTENT_MENU] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=40&pz=0&rnd=";
        URL_IMAGE_PHONE[TYPE_CONTENT]      = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=38&pz=0&rnd=";
    }

    static {
        URL_IMAGE_TABLET[TYPE_STARTSCREEN]  = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=23&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_CATALOG]      = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=24&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_PROMO]        = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=25&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_CARTOON]      = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=26&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_SPONSOR]      = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=13&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_MAIN_MENU]    = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=34&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_CONTENT_MENU] = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=40&pz=0&rnd=";
        URL_IMAGE_TABLET[TYPE_CONTENT]      = "http://ad.adriver.ru/cgi-bin/rle.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=38&pz=0&rnd=";
    }

    static {
        URL_CLICK_PHONE[TYPE_STARTSCREEN] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=8&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_CATALOG]     = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=24&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_PROMO]       = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=25&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_CARTOON]     = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=26&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_SPONSOR]     = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=13&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_MAIN_MENU]   = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=34&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_CONTENT_MENU]= "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=40&pz=0&rnd=";
        URL_CLICK_PHONE[TYPE_CONTENT]     = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidtelephone&bt=38&pz=0&rnd=";
    }

    static {
        URL_CLICK_TABLET[TYPE_STARTSCREEN] = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=23&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_CATALOG]     = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=24&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_PROMO]       = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=25&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_CARTOON]     = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=26&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_SPONSOR]     = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=13&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_MAIN_MENU]   = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=34&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_CONTENT_MENU]= "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=40&pz=0&rnd=";
        URL_CLICK_TABLET[TYPE_CONTENT]     = "http://ad.adriver.ru/cgi-bin/click.cgi?sid=ADRIVER_SITE_ID&sz=androidplanshet&bt=38&pz=0&rnd=";
    }

    /**
     * Set when a click passes the onOpenUrl check and cleared when the click task finishes; a
     * start-screen click starts no task, so it stays true.
     */
    public boolean isClick;
    /**
     * Stays -1 until init; onMeasure and onSizeChanged treat that as a non-start-screen type.
     */
    protected int mType = -1;

    /**
     * When set, onOpenUrl() must return true for a click to count; when null, every click counts.
     */
    public OnOpenUrl onOpenUrl = null;
    public OnLoadOrHide onLoadOrHide = null;
    private OnLoadImageListener onLoadImageListener = null;

    /**
     * Random value from 0 to 999,999,999, appended to every image and click URL this view builds,
     * so its image and click requests carry the same number; init can replace it. The static
     * generator below is ready first because static fields are initialised before any instance.
     */
    protected int rnd = random.nextInt(1000000000);
    private static Random random = new Random();
    private final String   COOKIE = "Cookie";
    private final String   SET_COOKIE = "Set-Cookie";

    public BunnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BunnerView(Context context) {
        super(context);
    }

    /**
     * Tells the base image view that no progress indicator is needed while loading.
     */
    @Override
    protected boolean isNeedShowProgress() {
        return false;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return super.getSuggestedMinimumWidth();
    }

    /**
     * Picks the tablet or phone table by BaseUtils.isTablet() and appends rnd, e.g. rnd 4711 gives
     * the table entry followed by 4711. An empty or null slot yields "", which loadImage treats as
     * nothing to load.
     */
    private String getImageUrl(int type) {
        if (BaseUtils.isTablet()) {
            if (BuildConfiguration.emulateStartscreenUrl && type == TYPE_STARTSCREEN) {
                return TEST_BANNER_TABLET_URL+rnd;
            } else {
                return TextUtils.isEmpty(URL_IMAGE_TABLET[type]) ? "" : URL_IMAGE_TABLET[type]+rnd;
            }
        } else {
            if (BuildConfiguration.emulateStartscreenUrl && type == TYPE_STARTSCREEN) {
                return TEST_BANNER_PHONE_URL+rnd;
            } else {
                return TextUtils.isEmpty(URL_IMAGE_PHONE[type]) ? "" : URL_IMAGE_PHONE[type]+rnd;
            }
        }
    }

    /**
     * Unlike getImageUrl, the start screen gets the test click URL regardless of any build flag.
     */
    private String getClickUrl(int type) {
        if (BaseUtils.isTablet()) {
            if (type == TYPE_STARTSCREEN) {
                return TEST_BANNER_TABLET_CLICK_URL+rnd;
            } else {
                return URL_CLICK_TABLET[type]+rnd;
            }
        } else {
            if (type == TYPE_STARTSCREEN) {
                return TEST_BANNER_PHONE_CLICK_URL+rnd;
            } else {
                return URL_CLICK_PHONE[type]+rnd;
            }
        }
    }

    public void setOnLoadImageListener(OnLoadImageListener listener) {
        onLoadImageListener = listener;
    }

    /**
     * Runs on the thread started by init, so it must not touch views directly; the decoded bitmap
     * reaches the view only through post(). Returns without any listener callback when the type
     * has no URL.
     */
    private void loadImage() {
        final int STARTSCREEN_TIMEOUT = 1000;
        InputStream input = null;
        URLConnection urlConnection = null;
        try {
            String image = getImageUrl(mType);
            if (TextUtils.isEmpty(image)) {
                return;
            }
            URL url = new URL(null, image);
            urlConnection = url.openConnection();
            urlConnection.setRequestProperty("Referer", "http://video-site.example/");
            urlConnection.setRequestProperty("User-Agent", Constants.USER_AGENT);
            final String host = url.getHost();
            String cookie;
            // For the ad host, the cookie saved by an earlier load under "cid_cookie" is sent, and
            // after connecting any Set-Cookie reply replaces it, so successive banners share one
            // stored cookie.
            if (isAdriver(host)) {
                cookie = PreferencesManager.getInst().get("cid_cookie", "");
                if (!TextUtils.isEmpty(cookie)) {
                    urlConnection.setRequestProperty(COOKIE, cookie);
                }
            }
            // Only the start screen gets a 1000 ms connect timeout; other types keep the
            // connection's default.
            if (mType == TYPE_STARTSCREEN) {
                urlConnection.setConnectTimeout(STARTSCREEN_TIMEOUT);
            }
            urlConnection.connect();
            if (isAdriver(host)) {
                cookie = urlConnection.getHeaderField(SET_COOKIE);
                if (!TextUtils.isEmpty(cookie)) {
                    PreferencesManager.getInst().put("cid_cookie", cookie);
                }
            }
            input = urlConnection.getInputStream();
            final Bitmap bitmap = BitmapFactory.decodeStream(input);
            // Tested on the connection's own URL rather than the requested string, and independent
            // of decoding, so onEmptyImage can fire even when a bitmap was decoded and is still
            // shown.
            if (isEmptyImage(urlConnection.getURL().getPath())) {
                L.dTag(BANNER_TAG, "Empty image");
                if (onLoadImageListener != null) {
                    onLoadImageListener.onEmptyImage();
                }
            }
            if (bitmap != null) {
                // The bitmap is handed to the view on the UI thread; with
                // emulateEmptyStartscreenUrl a drawable with no bitmap is set instead.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (BuildConfiguration.emulateEmptyStartscreenUrl) {
                            setImageDrawable(new RecyclingBitmapDrawable(getResources(), (Bitmap) null));
                        } else {
                            setImageDrawable(new RecyclingBitmapDrawable(getResources(), bitmap));
                        }
                    }
                });
            }
        } catch (ConnectTimeoutException e) {
            // Both timeout kinds go to onLoadTimeout; any other failure is only logged and the
            // listener hears nothing.
            L.eTag(BANNER_TAG, e);
            if (onLoadImageListener != null) {
                onLoadImageListener.onLoadTimeout();
            }
        } catch (SocketTimeoutException e) {
            L.eTag(BANNER_TAG, e);
            if (onLoadImageListener != null) {
                onLoadImageListener.onLoadTimeout();
            }
        } catch (Exception e) {
            L.eTag(BANNER_TAG, e);
        } finally {
            // Runs on every path, including the early return, closing the stream and disconnecting
            // HTTP connections.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                }
            }
            if (urlConnection instanceof HttpURLConnection) {
                ((HttpURLConnection) urlConnection).disconnect();
            }
        }
    }

    /**
     * Substring match, so any host containing that name counts.
     */
    private boolean isAdriver(String host) {
        return host.contains("ad.adriver.ru");
    }

    /**
     * The emulation flag makes every load count as empty.
     */
    private boolean isEmptyImage(String path) {
        return BuildConfiguration.emulateEmptyStartscreenUrl || path.contains(EMPTY_IMAGE_PATH);
    }

    /**
     * Requires type in 0 to COUNT_TYPES - 1, or BACK_RES[mType] throws. A rnd of 0 keeps the
     * view's own random value, and any other value replaces it. Returns the value in use, which
     * can be passed to another view's init so both build URLs with the same number. Each call
     * starts a new loader thread.
     */
    public int init(int type, int rnd) {
        this.mType = type;
        if (rnd != 0)
            this.rnd = rnd;
        setClickable(true);
        if (BACK_RES[mType] != 0) {
            setBackgroundResource(BACK_RES[mType]);
        }
        setOnClickListener(this);
        new Thread() {
            public void run() {
                loadImage();
            }
        }.start();
        return this.rnd;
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
            float hh, ww;
            if (bitmap == null || bitmap.isRecycled()) {
                hh = getSuggestedMinimumHeight();
                ww = getSuggestedMinimumWidth();
            } else {
                hh = bitmap.getHeight();
                ww = bitmap.getWidth();
            }
            if (promoW == 0) {
                int rectH = (int) (w * hh / ww);
                rectDest.left = 0;
                rectDest.top = 0;
                rectDest.right = w;
                rectDest.bottom = rectH;
            } else {
                int rectH = (int) (promoW * hh / ww);
                int dx = (promoW - w) / 2;
                rectDest.left = -dx;
                rectDest.top = 0;
                rectDest.right = promoW - dx;
                rectDest.bottom = rectH;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The start screen takes whatever size the parent spec allows. Otherwise height follows
        // the bitmap ratio, e.g. width 480 with a 600x200 bitmap asks for 160. With promoW set it
        // asks for a fixed 16:7 box, e.g. promoW 640 asks for 640 by 280. The child image is then
        // measured to exactly the resulting size.
        if (mType == TYPE_STARTSCREEN) {
            int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
            int height = resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec);

            setMeasuredDimension(width, height);

        } else {
            float h, w;
            if (bitmap == null || bitmap.isRecycled()) {
                h = getSuggestedMinimumHeight();
                w = getSuggestedMinimumWidth();
            } else {
                h = bitmap.getHeight();
                w = bitmap.getWidth();
            }
            if (promoW == 0) {
                int width = resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec);
                int height = resolveSize((int) (width * h / w), heightMeasureSpec);

                setMeasuredDimension(width, height);
            } else {
                int width = resolveSize(promoW, widthMeasureSpec);
                int height = resolveSize((int) (promoW * 7f / 16f), heightMeasureSpec);

                setMeasuredDimension(width, height);
            }
            int measureW = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
            int measureH = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
            image.measure(measureW, measureH);
        }
        int measureW = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int measureH = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        image.measure(measureW, measureH);
    }

    /**
     * Average colour of the last promo bitmap accepted by setImageBitmap, 0 until one is set.
     */
    public int color_image = 0;

    @Override
    public void setImageBitmap(Bitmap bm) {
        // A null bitmap, or one under 10 pixels on either side, is ignored: no super call, no
        // layout change and no onLoad.
        if (bm != null && bm.getHeight() >= 10 && bm.getWidth() >= 10) {
            if (mType == TYPE_PROMO) {
                // Shrinks to 10x10 and averages the 100 pixels per channel; a channel sum is at
                // most 100 * 255 = 25,500, so the int totals cannot overflow.
                Bitmap bit = Bitmap.createScaledBitmap(bm, 10, 10, true);
                int r = 0, g = 0, b = 0;
                for (int i = 0; i < 10; i ++) {
                    for (int j = 0; j < 10; j ++) {
                        int color = bit.getPixel(i, j);
                        r += (color >> 16) & 0xFF;
                        g += (color >> 8) & 0xFF;
                        b += (color >> 0) & 0xFF;
                    }
                }
                r /= 100;
                g /= 100;
                b /= 100;
                color_image = Color.rgb(r, g, b);
            }
            super.setImageBitmap(bm);
            // Recomputes rectDest for the current size with the new bitmap's ratio, then requests
            // layout so onMeasure can pick the new height.
            onSizeChanged(getWidth(), getHeight(), getWidth(), getHeight());
            requestLayout();
            if (bitmap != null && onLoadOrHide != null) {
                onLoadOrHide.onLoad();
            }
        }
    }

    /**
     * True once the inherited bitmap is set.
     */
    public boolean isShow() {
        return bitmap != null;
    }

    @Override
    public void onClick(View v) {
        if (onOpenUrl == null || onOpenUrl.onOpenUrl()) {
            isClick = true;
            // Only non-start-screen clicks are reported over the network.
            if (mType != TYPE_STARTSCREEN) {
                new BannerClickTask(getContext(), getClickUrl(mType)).execute();
            }
        }
    }

    /**
     * True when the touch lies above the visible bottom edge, the height less the scroll offset.
     */
    public boolean contains(MotionEvent event) {
        return event.getY() < (getHeight() - getScrollY());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches reach the base handling only inside that area, after a bitmap has loaded, and
        // never for sponsor banners; otherwise they are left unconsumed.
        return contains(event) && isShow() && mType != TYPE_SPONSOR ? super.onTouchEvent(event) : false;
    }

    public interface OnOpenUrl {
        public boolean onOpenUrl();
    }
    public interface OnLoadOrHide {
        public void onLoad();
        public void onHide();
    }
    public interface OnLoadImageListener {
        public void onLoadTimeout();
        public void onEmptyImage();
    }

    /**
     * Reports a click by requesting the click URL in the background; onPostExecute clears isClick
     * once it ends.
     */
    private class BannerClickTask extends AdClickTask {
        public BannerClickTask(Context context, String url) {
            super(context, url);
        }

        @Override
        protected Void doInBackground(Void... params) {
            // Rebuilds the click URL from the current mType and rnd rather than reading the one
            // given to the constructor.
            final String old = getClickUrl(mType);
            try {
                URL url = new URL(null, old);
                DefaultHttpClient httpclient = new DefaultHttpClient();
                final HttpGet get = new HttpGet(old);
                get.setHeader("Referer", "http://video-site.example/");
                get.setHeader("User-Agent", BaseConstants.USER_AGENT);
                // Same-host redirects are followed as usual. The first redirect to another host
                // stores its target in the inherited newUrl and aborts the request.
                DefaultRedirectHandler redirectHandler = new DefaultRedirectHandler() {
                    @Override
                    public URI getLocationURI(HttpResponse response, HttpContext context) throws ProtocolException {
                        URI locationURI = super.getLocationURI(response, context);
                        if (!locationURI.getHost().equals(url.getHost())) {
                            newUrl = locationURI.toString();
                            get.abort();
                        }
                        return locationURI;
                    }

                    @Override
                    public boolean isRedirectRequested(HttpResponse response, HttpContext context) {
                        return super.isRedirectRequested(response, context);
                    }
                };
                httpclient.setRedirectHandler(redirectHandler);
                try {
                    // The connection manager is shut down even if execute throws; URL, protocol
                    // and I/O errors are only printed, and null is returned either way.
                    httpclient.execute(get);
                } finally {
                    httpclient.getConnectionManager().shutdown();
                }
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            isClick = false;
        }
    }
}
