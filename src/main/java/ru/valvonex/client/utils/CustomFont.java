/*
 * Enumerates bundled font families and loads their Typefaces from the app's assets on demand. Each
 * family keeps one StyledFont per Style, created lazily by get and indexed by the Style ordinal.
 * Each StyledFont loads its Typeface once and then returns the cached one. The static getTypeface
 * overloads route through get, so repeated calls for the same family and style share one Typeface.
 */
package ru.valvonex.client.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;

import junit.framework.Assert;

public enum CustomFont {
    ROBOTO("Roboto"),
    PT_SANS("PTSans");

    public enum Style {
        REGULAR("-Regular"),
        LIGHT("-Light"),
        MEDIUM("-Medium"),
        BOLD("-Bold");

        private final String StyleSuffix;

        Style(String styleSuffix) {
            StyleSuffix = styleSuffix;
        }
    }

    public static class StyledFont implements Parcelable {
        private final String mName;
        private final String mStyleSuffix;
        /**
         * volatile lets the double-checked locking in getTypeface publish a fully loaded Typeface
         * to other threads.
         */
        private volatile Typeface mTypeface;

        StyledFont(CustomFont font, Style style) {
            mName = font.Name;
            mStyleSuffix = style.StyleSuffix;
        }

        /**
         * Reads in the same order that writeToParcel writes. The result is a new instance with no
         * cached Typeface, not the one held by the enum.
         */
        StyledFont(Parcel src) {
            mName = src.readString();
            mStyleSuffix = src.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(mName);
            dest.writeString(mStyleSuffix);
        }

        public Typeface getTypeface(Context context) {
            if (mTypeface == null) {
                synchronized (this) {
                    if (mTypeface == null) {
                        // The asset path joins the prefix, family name, style suffix and
                        // extension; for example, ROBOTO with BOLD gives fonts/Roboto-Bold.ttf.
                        // Only the first context passed matters, since the result is cached.
                        mTypeface = Typeface.createFromAsset(context.getAssets(), FONT_FILE_FOLDER_PREFIX + mName + mStyleSuffix + FONT_FILE_EXTENSION_TTF);
                    }
                }
            }
            return mTypeface;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<StyledFont> CREATOR = new Creator<StyledFont>() {
            @Override
            public StyledFont createFromParcel(Parcel in) {
                return new StyledFont(in);
            }

            @Override
            public StyledFont[] newArray(int size) {
                return new StyledFont[size];
            }
        };
    }

    public final String Name;
    private final StyledFont[] mStyledFonts = new StyledFont[Style.values().length];

    public static Typeface getTypeface(Context context, int fontIndex, int styleIndex) {
        // Out-of-range indexes fail with a junit AssertionFailedError rather than an array index
        // error.
        Assert.assertTrue(fontIndex >= 0 && fontIndex < CustomFont.values().length);
        Assert.assertTrue(styleIndex >= 0 && styleIndex < CustomFont.Style.values().length);

        return getTypeface(context, CustomFont.values()[fontIndex], Style.values()[styleIndex]);
    }

    public static Typeface getTypeface(Context context, CustomFont font, Style style) {
        Assert.assertNotNull(font);
        Assert.assertNotNull(style);

        return font.get(style).getTypeface(context);
    }

    CustomFont(String name) {
        Name = name;
    }

    public StyledFont get(Style style) {
        StyledFont font;
        synchronized (mStyledFonts) {
            // Locking the array ensures that concurrent callers asking for the same style get one
            // shared StyledFont.
            if ((font = mStyledFonts[style.ordinal()]) == null) {
                font = new StyledFont(this, style);
                mStyledFonts[style.ordinal()] = font;
            }
        }
        return font;
    }

    public StyledFont getRegular() {
        return get(Style.REGULAR);
    }

    public StyledFont getLight() {
        return get(Style.LIGHT);
    }

    public StyledFont getMedium() {
        return get(Style.MEDIUM);
    }

    public StyledFont getBold() {
        return get(Style.BOLD);
    }

    /**
     * These are compile-time constants, so StyledFont can use them even though they are declared
     * after the enum constants.
     */
    private static final String FONT_FILE_FOLDER_PREFIX = "fonts/";
    private static final String FONT_FILE_EXTENSION_TTF = ".ttf";
}
