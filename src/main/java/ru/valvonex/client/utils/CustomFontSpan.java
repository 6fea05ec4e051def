/*
 * Text span that draws its range in a CustomFont family and Style, narrowed horizontally to 0.9
 * scale. Both measurement and drawing call applyCustomFont, so line breaking matches what is
 * drawn. The span parcels itself as two enum ordinals and is rebuilt through the index
 * constructor. Reordering the constants of CustomFont or Style therefore changes what parceled
 * spans decode to.
 */
package ru.valvonex.client.utils;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import junit.framework.Assert;

import ru.valvonex.client.utils.CustomFont.Style;
import ru.valvonex.framework.model.Presenter;

public class CustomFontSpan extends MetricAffectingSpan implements ParcelableSpan {
    /**
     * Returned as the span type id; it differs from the 1001 used by StyledFontSpan.
     */
    public static final int CUSTOM_FONT_SPAN = 1000;

    private final CustomFont mFont;
    private final Style mStyle;

    public CustomFontSpan(CustomFont font, Style style) {
        Assert.assertNotNull("font == null : 4028818A54E79A2E0154E79A2E7B0000", font);
        Assert.assertNotNull("style == null : 4028818A54E79A2E0154E79A5D110001", style);
        mFont = font;
        mStyle = style;
    }

    public CustomFontSpan(int fontIndex, int styleIndex) {
        CustomFont[] fonts = CustomFont.values();
        Style[] styles = CustomFont.Style.values();

        Assert.assertTrue("fontIndex < 0 || CustomFont.values().length <= fontIndex : 4028818A54E79A2E0154E79B17740002", fontIndex >= 0 && fontIndex < fonts.length);
        Assert.assertTrue("styleIndex < 0 || CustomFont.Style.values().length <= styleIndex : 4028818A54E79A2E0154E79B62D80003", styleIndex >= 0 && styleIndex < styles.length);

        mFont = fonts[fontIndex];
        mStyle = styles[styleIndex];
    }

    public CustomFontSpan(Parcel src) {
        // Java evaluates arguments left to right, so the first int read is the font ordinal and
        // the second is the style ordinal, matching the order in which writeToParcelInternal
        // writes them.
        this(src.readInt(), src.readInt());
    }

    @Override
    public int getSpanTypeId() {
        return getSpanTypeIdInternal();
    }

    @Override
    public int getSpanTypeIdInternal() {
        return CUSTOM_FONT_SPAN;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcelInternal(dest, flags);
    }

    @Override
    public void writeToParcelInternal(Parcel dest, int flags) {
        dest.writeInt(mFont.ordinal());
        dest.writeInt(mStyle.ordinal());
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyCustomFont(paint, mFont, mStyle);
        // Text scale 0.9 is set both while measuring and in updateDrawState.
        paint.setTextScaleX(0.9f);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyCustomFont(ds, mFont, mStyle);
        ds.setTextScaleX(0.9f);
    }

    private static void applyCustomFont(Paint paint, CustomFont font, Style style) {
        final Typeface old = paint.getTypeface();
        // A paint without a typeface counts as plain style 0, so nothing gets faked.
        final int oldStyle = old == null ? 0 : old.getStyle();

        // Spans receive no context, so the typeface is loaded with the application context from
        // Presenter.getInst().
        final Typeface typeface = CustomFont.getTypeface(Presenter.getInst().getApplicationContext(), font, style);

        // Style bits the previous typeface had but the new one lacks are faked. With an old
        // BOLD_ITALIC (3) and a new typeface of style 0, fake is 3, so both fake bold and a -0.25
        // skew are applied.
        int fake = oldStyle & ~typeface.getStyle();

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);

        paint.setTypeface(typeface);
    }

    public static final Parcelable.Creator<CustomFontSpan> CREATOR = new Parcelable.Creator<CustomFontSpan>() {
        @Override
        public CustomFontSpan createFromParcel(Parcel in) {
            return new CustomFontSpan(in);
        }

        @Override
        public CustomFontSpan[] newArray(int size) {
            return new CustomFontSpan[size];
        }
    };
}
