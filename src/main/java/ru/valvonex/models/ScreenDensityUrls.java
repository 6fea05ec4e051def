/*
 * Keeps one ScreenOrientationUrls per screen density in an array indexed by ScreenDensity ordinal.
 * Given a density and an orientation, it returns the URL of the nearest density that has one. read
 * and write walk the densities in enum order and use each density's Token as the key of its nested
 * object. The nested enum turns a Context, DisplayMetrics or raw dpi value into a density band.
 */
package ru.valvonex.models;

import java.io.IOException;
import android.content.Context;
import android.util.DisplayMetrics;

import java.io.Serializable;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;
import ru.valvonex.utils.ArrayUtils;

public final class ScreenDensityUrls extends BaseValue implements CustomJsonable, Serializable {
    /**
     * Slot i belongs to ScreenDensity.values()[i] and may be null; the field is public and can be
     * replaced, so every reader checks the index against Urls.length.
     */
    @Value
    public ScreenOrientationUrls[] Urls = new ScreenOrientationUrls[ScreenDensity.values().length];

    public ScreenDensityUrls() {}

    @Override
    public final void read(JsonableReader jsonableReader) throws IOException {
        // Reallocating at full length gives every density a slot, even if Urls had been replaced
        // by a shorter array.
        Urls = new ScreenOrientationUrls[ScreenDensity.values().length];
        for (ScreenDensity density : ScreenDensity.values()) {
            Urls[density.ordinal()] = (ScreenOrientationUrls) jsonableReader.readObject(ScreenOrientationUrls.class, density.Token);
        }
    }

    @Override
    public final void write(JsonableWriter jsonableWriter) throws JSONException {
        for (ScreenDensity density : ScreenDensity.values()) {
            if (density.ordinal() < Urls.length) {
                final ScreenOrientationUrls urls = Urls[density.ordinal()];
                // Null slots, and those ArrayUtils.isEmpty reports as empty, are left out of the
                // output.
                if (urls != null && !ArrayUtils.isEmpty(urls.Urls)) {
                    jsonableWriter.writeObject(urls, density.Token);
                }
            }
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder().append('[');
        for (ScreenDensity density : ScreenDensity.values()) {
            if (density.ordinal() < Urls.length) {
                final ScreenOrientationUrls orientationUrls = Urls[density.ordinal()];
                if (orientationUrls != null) {
                    sb.append(density).append(':').append(orientationUrls).append(',');
                }
            }
        }
        final int length = sb.length();
        // Drops the trailing comma; when nothing was appended the length is 1, so the result is
        // [].
        if (length > 1) sb.setLength(length - 1);
        sb.append(']');
        return sb.toString();
    }

    private String getUrlInner(int ordinal, int orientation) {
        // An ordinal past the end yields null, which lets getUrl probe above the top; a negative
        // one would throw, and getUrl's down >= 0 check prevents that.
        final ScreenOrientationUrls urls = ordinal < Urls.length ? Urls[ordinal] : null;
        return urls != null ? urls.getUrl(orientation) : null;
    }

    /**
     * The URL of that density and orientation (by ordinals), else of the nearest density that has
     * one: higher first at each distance, so HIGH (2) tries 2, 3, 1, 4, 0, 5. Null when none has.
     */
    public String getUrl(int ordinal, int orientation) {
        String url = getUrlInner(ordinal, orientation);
        // Runs while nothing is found and either side is still in range; past the top getUrlInner
        // gives null, so with six densities and ordinal 5 the rounds try 6 and 4, then 7 and 3,
        // until down reaches -1.
        for (int up = ordinal + 1, down = ordinal - 1; url == null && (up < Urls.length || down >= 0); up++, down--) {
            url = getUrlInner(up, orientation);
            if (url == null && down >= 0) {
                url = getUrlInner(down, orientation);
            }
        }
        return url;
    }

    /**
     * The ordinal doubles as the Urls index, and fromDpi relies on MinDpi rising with it, so
     * reordering the constants moves stored slots and breaks the lookup.
     */
    public enum ScreenDensity {
        LOW("ldpi", 120, 0),
        MEDIUM("mdpi", 160, 121),
        HIGH("hdpi", 240, 213),
        XHIGH("xhdpi", 320, 280),
        XXHIGH("xxhdpi", 480, 400),
        XXXHIGH("xxxhdpi", 640, 560);

        public final String Token;
        public final int BaseDpi;
        public final int MinDpi;

        ScreenDensity(final String Token, final int BaseDpi, final int MinDpi) {
            this.Token = Token;
            this.BaseDpi = BaseDpi;
            this.MinDpi = MinDpi;
        }

        public static ScreenDensity fromContext(final Context ctx) {
            return ctx != null ? fromDisplayMetrics(ctx.getResources().getDisplayMetrics()) : null;
        }

        public static ScreenDensity fromDisplayMetrics(final DisplayMetrics metrics) {
            return (metrics != null) ? fromDpi(metrics.densityDpi) : null;
        }

        public static ScreenDensity fromDpi(final int dpi) {
            final ScreenDensity[] density_values = values();
            // Scans from the highest band down to the first whose MinDpi is at most dpi: 300 skips
            // 560 and 400 and gives XHIGH; 120 gives LOW because MEDIUM starts at 121; a negative
            // dpi yields null.
            for (int i = density_values.length - 1; i >= 0; i--) {
                final ScreenDensity density = density_values[i];
                if (density.MinDpi <= dpi) {
                    return density;
                }
            }
            return null;
        }
    }
}
