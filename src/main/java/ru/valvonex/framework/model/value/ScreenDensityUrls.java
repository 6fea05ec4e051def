/*
 * Stores one ScreenOrientationUrls per screen density bucket, indexed by ScreenDensity ordinal,
 * and reads and writes each under the bucket's token, such as hdpi. getUrl resolves a URL for a
 * density ordinal and an orientation ordinal. When the requested bucket has no URL, it searches
 * outward through neighbouring buckets, trying the next higher one before the next lower one at
 * each distance. The enum also maps a device dpi to a bucket, so callers can turn a Context into
 * the ordinal getUrl expects.
 */
package ru.valvonex.framework.model.value;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.io.Serializable;

import junit.framework.Assert;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.utils.ArrayUtils;

public class ScreenDensityUrls
        extends BaseValue
        implements CustomJsonable, Serializable {

    public enum ScreenDensity {

        /**
         * MinDpi is the lowest dpi mapped to a bucket. Declaration order matters, since fromDpi
         * scans from the end and both the Urls array and the fallback search use ordinals.
         */
        LOW("ldpi", 120, 0),
        MEDIUM("mdpi", 160, 121),
        HIGH("hdpi", 240, 213),
        XHIGH("xhdpi", 320, 280),
        XXHIGH("xxhdpi", 480, 400),
        XXXHIGH("xxxhdpi", 640, 560);

        public final String Token;

        public final int BaseDpi;
        public final int MinDpi;

        ScreenDensity(String token, int baseDpi, int minDpi) {
            Token = token;
            BaseDpi = baseDpi;
            MinDpi = minDpi;
        }

        /**
         * Returns the highest bucket whose MinDpi does not exceed densityDpi. For example, 260 dpi
         * skips XHIGH (280) and lands on HIGH (213), 120 gives LOW because MEDIUM starts at 121,
         * and a negative value gives null.
         */
        public static ScreenDensity fromDpi(int densityDpi) {
            final ScreenDensity[] values = ScreenDensity.values();
            for (int i = values.length - 1; i >= 0; i--) {
                if (values[i].MinDpi <= densityDpi) {
                    return values[i];
                }
            }
            return null;
        }

        public static ScreenDensity fromDisplayMetrics(DisplayMetrics metrics) {
            return metrics != null ? fromDpi(metrics.densityDpi) : null;
        }

        public static ScreenDensity fromContext(Context ctx) {
            return ctx != null ? fromDisplayMetrics(ctx.getResources().getDisplayMetrics()) : null;
        }
    }

    private static final String
            TOKEN_LDPI   = "ldpi",
            TOKEN_MDPI   = "mdpi",
            TOKEN_HDPI   = "hdpi",
            TOKEN_XHDPI  = "xhdpi",
            TOKEN_XXHDPI = "xxhdpi",
            TOKEN_XXXHDPI = "xxxhdpi";

    public final ScreenOrientationUrls[] Urls = new ScreenOrientationUrls[ScreenDensity.values().length];

    @Override
    public void read(JsonableReader reader) throws IOException {
        final ScreenDensity[] values = ScreenDensity.values();
        for (ScreenDensity density : values) {
            Urls[density.ordinal()] = reader.readObject(ScreenOrientationUrls.class, density.Token);
        }
    }

    @Override
    public void write(JsonableWriter writer) throws JSONException {
        final ScreenDensity[] values = ScreenDensity.values();
        for (ScreenDensity density : values) {
            final ScreenOrientationUrls sdo = Urls[density.ordinal()];
            // Buckets with no object are left out of the output.
            if (sdo != null && !ArrayUtils.isEmpty(sdo.Urls)) {
                writer.writeObject(sdo, density.Token);
            }
        }
    }

    private String getUrlInner(int ordinal, int orientation) {
        final ScreenOrientationUrls sdo = Urls[ordinal];
        if (sdo != null) {
            final String url = sdo.getUrl(orientation);
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return null;
    }

    /**
     * Example with ordinal 2 (HIGH) empty: the search tries 3, 1, 4, 0 and then 5, and returns the
     * first non-empty URL, or null if none of the six buckets has one for this orientation. An
     * out-of-range ordinal fails the assertion.
     */
    public String getUrl(int ordinal, int orientation) {
        Assert.assertTrue(ordinal >= 0 && ordinal < Urls.length);
        String url = getUrlInner(ordinal, orientation);
        if (TextUtils.isEmpty(url)) {
            int up = ordinal + 1;
            int down = ordinal - 1;
            while (up < Urls.length || down >= 0) {
                if (up < Urls.length) {
                    url = getUrlInner(up, orientation);
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
                if (down >= 0) {
                    url = getUrlInner(down, orientation);
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
                up++;
                down--;
            }
        } else {
            return url;
        }
        return null;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (ScreenDensity density : ScreenDensity.values()) {
            final ScreenOrientationUrls sdo = Urls[density.ordinal()];
            if (sdo != null) {
                builder.append(density).append(":").append(sdo).append(",");
            }
        }
        // Trims the trailing comma; with no entries the length is 1 and the result is [].
        final int length = builder.length();
        if (length > 1) {
            builder.setLength(length - 1);
        }
        builder.append("]");
        return builder.toString();
    }
}
