/*
 * Holds one URL string per screen orientation in an array indexed by ScreenOrientation ordinal,
 * with landscape first. read and write key each string by its orientation's Token, and getUrl
 * treats an empty string like a missing one. ScreenDensityUrls keeps one of these per density.
 */
package ru.valvonex.models;

import java.io.IOException;
import android.text.TextUtils;

import java.io.Serializable;

import org.json.JSONException;

import ru.valvonex.mapping.CustomJsonable;
import ru.valvonex.mapping.JsonableReader;
import ru.valvonex.mapping.JsonableWriter;
import ru.valvonex.mapping.value.BaseValue;
import ru.valvonex.processor.Value;

public class ScreenOrientationUrls extends BaseValue implements CustomJsonable, Serializable {
    /**
     * Slot 0 is LANDSCAPE and slot 1 is PORTRAIT; entries may be null or empty, and readers check
     * the index because the field can be replaced.
     */
    @Value
    public String[] Urls = new String[ScreenOrientation.values().length];

    public ScreenOrientationUrls() {}

    @Override
    public final void read(JsonableReader jsonableReader) throws IOException {
        this.Urls = new String[ScreenOrientation.values().length];
        for (ScreenOrientation orientation : ScreenOrientation.values()) {
            this.Urls[orientation.ordinal()] = jsonableReader.readString(orientation.Token);
        }
    }

    @Override
    public final void write(JsonableWriter jsonableWriter) throws JSONException {
        for (ScreenOrientation orientation : ScreenOrientation.values()) {
            if (orientation.ordinal() < Urls.length) {
                final String value = Urls[orientation.ordinal()];
                // TextUtils.isEmpty is true both for null and for an empty string, so both are
                // left out of the output.
                if (!TextUtils.isEmpty(value)) {
                    jsonableWriter.writeString(orientation.Token, value);
                }
            }
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder().append('[');
        for (ScreenOrientation orientation : ScreenOrientation.values()) {
            if (orientation.ordinal() < Urls.length) {
                final String value = Urls[orientation.ordinal()];
                if (value != null) {
                    sb.append(orientation).append(':');
                    // An empty string is printed as "" so it stays visible, e.g.
                    // [LANDSCAPE:u,PORTRAIT:""]; null slots are skipped.
                    sb.append(value.isEmpty() ? "\"\"" : value).append(',');
                }
            }
        }
        final int length = sb.length();
        if (length > 1) sb.setLength(length - 1);
        sb.append(']');
        return sb.toString();
    }

    /** The URL of that orientation (by ordinal), an empty one counted as none. */
    public String getUrl(int ordinal) {
        // A negative ordinal would throw ArrayIndexOutOfBoundsException; one past the end yields
        // null.
        final String url = ordinal < Urls.length ? Urls[ordinal] : null;
        return TextUtils.isEmpty(url) ? null : url;
    }

    public enum ScreenOrientation {
        LANDSCAPE("landscape", true),
        PORTRAIT("portrait", false);
        public final String Token;
        public final boolean IsLand;

        ScreenOrientation(final String Token, final boolean IsLand) {
            this.Token = Token;
            this.IsLand = IsLand;
        }

        public static ScreenOrientation fromIsLand(boolean isLand) {
            // true gives LANDSCAPE and false gives PORTRAIT, so with these two constants the null
            // return is never reached.
            for (ScreenOrientation orientation : values())
                if (orientation.IsLand == isLand)
                    return orientation;
            return null;
        }
    }
}
