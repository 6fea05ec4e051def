/*
 * Text span that draws its range with one CustomFont.StyledFont, narrowed horizontally to 0.9
 * scale in both measuring and drawing. It parcels the StyledFont's name and suffix. Unparceling
 * builds a fresh StyledFont, so the Typeface is loaded again from assets on first use instead of
 * coming from the enum's cache.
 */
package ru.valvonex.client.utils;

import android.graphics.Typeface;
import android.os.Parcel;
import android.text.ParcelableSpan;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import ru.valvonex.client.utils.CustomFont.StyledFont;
import ru.valvonex.framework.model.Presenter;

public class StyledFontSpan extends MetricAffectingSpan implements ParcelableSpan {
    /**
     * Span type id, distinct from the 1000 used by CustomFontSpan.
     */
    public static final int STYLED_FONT_SPAN = 1001;
    private final StyledFont mStyledFont;

    public StyledFontSpan(StyledFont styledFont) {
        mStyledFont = styledFont;
    }

    protected StyledFontSpan(Parcel src) {
        this(new StyledFont(src));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        writeToParcelInternal(dest, flags);
    }

    @Override
    public void writeToParcelInternal(Parcel dest, int flags) {
        mStyledFont.writeToParcel(dest, 0); //we'll not use flags here
    }

    @Override
    public int getSpanTypeId() {
        return getSpanTypeIdInternal();
    }

    @Override
    public int getSpanTypeIdInternal() {
        return STYLED_FONT_SPAN;
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        applyStyledFont(paint, mStyledFont);
        // Text scale 0.9 is set while measuring and in updateDrawState.
        paint.setTextScaleX(0.9f);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyStyledFont(ds, mStyledFont);
        ds.setTextScaleX(0.9f);
    }

    private static void applyStyledFont(TextPaint paint, StyledFont styledFont) {
        final Typeface old = paint.getTypeface();
        // With no current typeface, the old style counts as 0, so nothing is faked.
        final int oldStyle = old == null ? 0 : old.getStyle();

        // Spans receive no context, so the application context from Presenter.getInst() is used to
        // load the typeface.
        final Typeface typeface = styledFont.getTypeface(Presenter.getInst().getApplicationContext());

        // Style bits of the previous typeface that are missing from the new one are simulated. For
        // example, an old BOLD over a regular typeface sets fake bold text, and an old ITALIC adds
        // a -0.25 skew.
        int fake = oldStyle & ~typeface.getStyle();

        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }

        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }

        paint.setTypeface(typeface);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<StyledFontSpan> CREATOR = new Creator<StyledFontSpan>() {
        @Override
        public StyledFontSpan createFromParcel(Parcel in) {
            return new StyledFontSpan(in);
        }

        @Override
        public StyledFontSpan[] newArray(int size) {
            return new StyledFontSpan[size];
        }
    };
}
