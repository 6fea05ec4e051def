package ru.valvonex.models;

import android.content.Context;
import android.content.res.Configuration;

import ru.valvonex.mapping.value.BaseValue;

/**
 * ScreenSizeUrls as its object map (ru.valvonex.processor.ScreenSizeUrlsObjectMap) reads and writes it.
 */
public class ScreenSizeUrls extends BaseValue {
    public ScreenDensityUrls[] Urls;

    private String getUrlInner(int ordinal, int density, int orientation) {
        final ScreenDensityUrls urls = ordinal >= 0 && ordinal < Urls.length ? Urls[ordinal] : null;
        return urls != null ? urls.getUrl(density, orientation) : null;
    }

    /**
     * The URL of that size, density and orientation (by ordinals), else of the nearest size that
     * has one (each size already falls back across its densities): NORMAL (1) tries 1, 2, 0, 3.
     * Null when none has, or when there are no sizes.
     */
    public String getUrl(int ordinal, int density, int orientation) {
        if (Urls == null) {
            return null;
        }
        String url = getUrlInner(ordinal, density, orientation);
        for (int up = ordinal + 1, down = ordinal - 1; url == null && (up < Urls.length || down >= 0); up++, down--) {
            url = getUrlInner(up, density, orientation);
            if (url == null && down >= 0) {
                url = getUrlInner(down, density, orientation);
            }
        }
        return url;
    }

    /** The screen's size class; LayoutSize is the configuration's SCREENLAYOUT_SIZE value. */
    public enum ScreenSize {
        SMALL("small", 1),
        NORMAL("normal", 2),
        LARGE("large", 3),
        XLARGE("xlarge", 4);

        public final String Token;
        public final int LayoutSize;

        ScreenSize(String token, int layoutSize) {
            Token = token;
            LayoutSize = layoutSize;
        }

        /** Only the size bits of screenLayout count; an undefined size (0) gives null. */
        public static ScreenSize fromLayoutSize(int screenLayout) {
            for (ScreenSize size : values()) {
                if (size.LayoutSize == (Configuration.SCREENLAYOUT_SIZE_MASK & screenLayout)) {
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
}
