/*
 * Gets poster bitmaps by URL string. It looks first in the shared in-memory ImageCache and
 * otherwise downloads and decodes the image over HTTP, then stores the result for later calls.
 */
package ru.valvonex.client.appwidget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import junit.framework.Assert;

import ru.valvonex.client.utils.Constants;
import ru.valvonex.framework.image.ImageCache;
import ru.valvonex.framework.utils.L;

public class WidgetImageLoader {

    private Context mContext;
    private ImageCache mImageCache;

    protected WidgetImageLoader(Context context) {
        // Throws a JUnit assertion error for a null context, which later supplies resources for
        // cached drawables.
        Assert.assertNotNull(context);
        this.mContext = context;
        this.mImageCache = ImageCache.getInstance();
    }

    /**
     * Returns null when the URL is empty, the download fails or decoding fails. Only non-null
     * bitmaps are cached, so a failed URL is tried again on the next call.
     */
    public Bitmap getBitmap(String dataString) {
        Bitmap ivDrawable = getBitmapFromMemCache(dataString);

        if (ivDrawable == null) {
            ivDrawable = loadImage(dataString);
            if (ivDrawable != null)
                addBitmapToMemCache(dataString, ivDrawable);
        }
        return ivDrawable;
    }

    private Bitmap getBitmapFromMemCache(String dataString) {
        // A null cache instance disables caching: lookups miss and stores are skipped.
        if (mImageCache != null) {

            final BitmapDrawable drawable = mImageCache.getBitmapFromMemCache(dataString);
            if (drawable != null)
                return drawable.getBitmap();
        }
        return null;
    }

    private void addBitmapToMemCache(String dataString, Bitmap bitmap) {
        if (mImageCache != null) {
            // Stored as a BitmapDrawable built with the app resources and unwrapped back to a
            // Bitmap on lookup.
            mImageCache.addBitmapToCache(dataString, new BitmapDrawable(mContext.getResources(), bitmap));
        }
    }

    private Bitmap loadImage(String imageUrl) {
        Bitmap ivDrawable = null;
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                final HttpURLConnection conn = (HttpURLConnection) new URL(null, imageUrl).openConnection();
                try {
                conn.setRequestProperty("Referer", "http://video.example/");
                conn.setRequestProperty("User-Agent", Constants.USER_AGENT);
                conn.connect();

                // Only a 200 response is decoded; any other status yields null.
                if (conn.getResponseCode() == 200) {
                    InputStream is = conn.getInputStream();
                    try {
                        ivDrawable = BitmapFactory.decodeStream(is);
                    } catch (Exception e) {
                        L.e(e);
                    } finally {
                        try {
                            is.close();
                        } catch (IOException e1) {
                        }
                    }
                }
                } finally {
                    // Disconnects whether or not the body was read. An exception from opening or
                    // connecting is logged and gives a null result.
                    conn.disconnect();
                }

            } catch (Exception e) {
                L.e(e);
            }
        }
        return ivDrawable;
    }
}
