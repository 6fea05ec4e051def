/*
 * Forms the top of a three-level URL table: one ScreenDensityUrls per screen size, each holding
 * per-density ScreenOrientationUrls, all indexed by enum ordinals and read and written under
 * tokens such as small or xlarge. getUrl takes size, density and orientation ordinals and falls
 * back outward across sizes, preferring the larger neighbour at each distance. Because each size
 * slot already falls back across densities, another density in the requested size wins over the
 * requested density in a neighbouring size.
 */
package ru.valvonex.framework.model.value;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;

import junit.framework.Assert;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.utils.ArrayUtils;

public class ScreenSizeUrls
        extends BaseValue
        implements CustomJsonable, Serializable {

    public enum ScreenSize {

        /**
         * LayoutSize values line up with Android's SCREENLAYOUT_SIZE_SMALL through
         * SCREENLAYOUT_SIZE_XLARGE, which fromLayoutSize compares against.
         */
        SMALL(TOKEN_SMALL, 1),
        NORMAL(TOKEN_NORMAL, 2),
        LARGE(TOKEN_LARGE, 3),
        XLARGE(TOKEN_XLARGE, 4);

        public final String Token;

        public final int LayoutSize;

        ScreenSize(String token, int layoutSize) {
            Token = token;
            LayoutSize = layoutSize;
        }

        /**
         * Masks off everything but the size bits before comparing, so other layout flags in
         * screenLayout do not matter; an undefined size of 0 matches nothing and yields null.
         */
        public static ScreenSize fromLayoutSize(int screenLayout) {
            final ScreenSize[] values = ScreenSize.values();
            for (ScreenSize size : values) {
                if (size.LayoutSize == (Configuration.SCREENLAYOUT_SIZE_MASK&screenLayout)) {
                    return size;
                }
            }
            return null;
        }

        public static ScreenSize fromConfig(Configuration config) {
            return config != null ? fromLayoutSize(config.screenLayout) : null;
        }

        public static ScreenSize fromContext(Context ctx) {
            return ctx != null ? fromConfig(ctx.getResources().getConfiguration()) : null;
        }
    }

    private static final String TOKEN_SMALL  = "small";
    private static final String TOKEN_NORMAL = "normal";
    private static final String TOKEN_LARGE  = "large";
    private static final String TOKEN_XLARGE = "xlarge";

    /**
     * Slots stay null for sizes missing from the input, and getUrlInner treats a null slot as
     * having no URL.
     */
    public final ScreenDensityUrls[] Urls = new ScreenDensityUrls[ScreenSize.values().length];

    @Override
    public void read(JsonableReader reader) throws IOException {
        final ScreenSize[] values = ScreenSize.values();
        for (ScreenSize size : values) {
            Urls[size.ordinal()] = reader.readObject(ScreenDensityUrls.class, size.Token);
        }
    }

    @Override
    public void write(JsonableWriter writer) throws JSONException {
        final ScreenSize[] values = ScreenSize.values();
        for (ScreenSize size : values) {
            final ScreenDensityUrls sdu = Urls[size.ordinal()];
            // Sizes with no object are not written.
            if (sdu != null && !ArrayUtils.isEmpty(sdu.Urls)) {
                writer.writeObject(sdu, size.Token);
            }
        }
    }

    private String getUrlInner(int ordinal, int density, int orientation) {
        final ScreenDensityUrls sdu = Urls[ordinal];
        if (sdu != null) {
            final String url = sdu.getUrl(density, orientation);
            if (!TextUtils.isEmpty(url)) {
                return url;
            }
        }
        return null;
    }

    /**
     * Example with size ordinal 1 (NORMAL) empty: it tries 2, then 0, then 3, and stops at the
     * first non-empty URL; ordinal 0 can only search upward through 1, 2 and 3. Returns null when
     * no size yields a URL.
     */
    public String getUrl(int ordinal, int density, int orientation) {
        Assert.assertTrue(ordinal >= 0 && ordinal < Urls.length);
        String url = getUrlInner(ordinal, density, orientation);
        if (TextUtils.isEmpty(url)) {
            int up = ordinal + 1;
            int down = ordinal - 1;
            while (up < Urls.length || down >= 0) {
                if (up < Urls.length) {
                    url = getUrlInner(up, density, orientation);
                    if (!TextUtils.isEmpty(url)) {
                        return url;
                    }
                }
                if (down >= 0) {
                    url = getUrlInner(down, density, orientation);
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
        for (ScreenSize size : ScreenSize.values()) {
            final ScreenDensityUrls sdu = Urls[size.ordinal()];
            if (sdu != null) {
                builder.append(size).append(":").append(sdu).append(",");
            }
        }
        // Drops the trailing comma; an empty table prints as [].
        final int length = builder.length();
        if (length > 1) {
            builder.setLength(length - 1);
        }
        builder.append("]");
        return builder.toString();
    }
}
