/*
 * Holds one URL per screen orientation in an array indexed by ScreenOrientation ordinal, mapped to
 * the JSON keys landscape and portrait. Reading fills both slots, and writing skips null or empty
 * URLs. getUrl turns an empty slot into null, so callers see a single kind of missing value. The
 * enum derives the orientation from a Configuration or Context through DeviceUtils.isLand.
 */
package ru.valvonex.framework.model.value;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;

import java.io.IOException;
import java.io.Serializable;

import junit.framework.Assert;

import org.json.JSONException;

import ru.valvonex.utils.DeviceUtils;
import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;

public class ScreenOrientationUrls
        extends BaseValue
        implements CustomJsonable, Serializable {

    public enum ScreenOrientation {

        /**
         * The ordinal order fixes the array slots: LANDSCAPE is 0 and PORTRAIT is 1, which is the
         * value getUrl callers pass.
         */
        LANDSCAPE(TOKEN_LANDSCAPE, true),
        PORTRAIT(TOKEN_PORTRAIT, false);

        public final String Token;

        public final boolean IsLand;

        ScreenOrientation(String token, boolean isLand) {
            Token = token;
            IsLand = isLand;
        }

        /**
         * Each boolean matches exactly one constant, so for any input the loop returns a value.
         */
        public static ScreenOrientation fromIsLand(boolean isLand) {
            final ScreenOrientation[] values = ScreenOrientation.values();
            for (ScreenOrientation orientation : values) {
                if (orientation.IsLand == isLand) {
                    return orientation;
                }
            }
            return null;
        }

        public static ScreenOrientation fromConfig(Configuration config) {
            return config != null ? fromIsLand(DeviceUtils.isLand(config)) : null;
        }

        public static ScreenOrientation fromContext(Context ctx) {
            return ctx != null ? fromIsLand(DeviceUtils.isLand(ctx)) : null;
        }
    }

    private static final String
            TOKEN_PORTRAIT  = "portrait",
            TOKEN_LANDSCAPE = "landscape";

    public final String[] Urls = new String[ScreenOrientation.values().length];

    @Override
    public void read(JsonableReader reader) throws IOException {
        final ScreenOrientation[] values = ScreenOrientation.values();
        for (ScreenOrientation orientation : values) {
            Urls[orientation.ordinal()] = reader.readString(orientation.Token);
        }
    }

    @Override
    public void write(JsonableWriter writer) throws JSONException {
        final ScreenOrientation[] values = ScreenOrientation.values();
        for (ScreenOrientation orientation : values) {
            final String url = Urls[orientation.ordinal()];
            if (!TextUtils.isEmpty(url)) {
                writer.writeString(orientation.Token, url);
            }
        }
    }

    /**
     * Unlike ScreenDensityUrls.getUrl this does no fallback: if the requested orientation is
     * empty, null is returned even when the other one is set.
     */
    public String getUrl(int ordinal) {
        Assert.assertTrue(ordinal >= 0 && ordinal < Urls.length);
        final String url = Urls[ordinal];
        return TextUtils.isEmpty(url) ? null : url;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("[");
        for (ScreenOrientation orientation : ScreenOrientation.values()) {
            final String url = Urls[orientation.ordinal()];
            if (url != null) {
                // Null slots are omitted, but an empty string is shown as a pair of quotes so an
                // empty value stays visible, as in [LANDSCAPE:"",PORTRAIT:url].
                builder.append(orientation).append(":").append(url.isEmpty() ? "\"\"" : url).append(",");
            }
        }
        final int length = builder.length();
        if (length > 1) {
            builder.setLength(length - 1);
        }
        builder.append("]");
        return builder.toString();
    }
}
